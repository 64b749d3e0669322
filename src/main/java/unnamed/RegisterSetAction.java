/*
 * Test command that writes a general-purpose register. load reads name and value strings from a
 * config node. apply maps both to integers through TestAutomator and sets register name to value,
 * so load must run first.
 */
package unnamed;

public class RegisterSetAction implements TestCommand
{

	String name;
	String value;

	public RegisterSetAction()
	{
	}

	public void apply()
	{
		BlurayHelper.setGpr(TestAutomator.getInstance().parseMappedInt(name),
				TestAutomator.getInstance().parseMappedInt(value));
	}

	public void load(ConfigNode userData)
	{
		name = userData.getString("name");
		value = userData.getString("value");
	}
}
