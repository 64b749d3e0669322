/*
 * Reads player status registers 25 and 26 through the Blu-ray RegisterAccess singleton and tests
 * single bits: bit 1 of PSR 25, and bits 1 and 2 of PSR 26. PSR 26 holding 6 (binary 110) makes
 * both of its bit tests true.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters
{


	public static boolean isFlag25Set()
	{
		return (getPsr25() >> 1 & 1) == 1;
	}

	public static boolean isFlag26Bit1()
	{
		return (getPsr26() >> 1 & 1) == 1;
	}

	public static boolean isFlag26Bit2()
	{
		return (getPsr26() >> 2 & 1) == 1;
	}

	public static int getPsr25()
	{
		return readPsr(25);
	}

	public static int getPsr26()
	{
		return readPsr(26);
	}

	private static int readPsr(int i)
	{
		return RegisterAccess.getInstance().getPSR(i);
	}

}
