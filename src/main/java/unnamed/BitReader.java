/*
 * Reads big-endian integers, raw strings and single bits from a byte array that is either passed
 * in or read whole from a file by load. All reads share one cursor, position. readBit counts it in
 * bits, while the byte readers, skip and readString count it in bytes, so switching between the
 * two needs setPosition.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitReader
{

	private final FileInputStream stream;
	private byte[] data;
	private int position = 0;

	public BitReader(File f) throws FileNotFoundException
	{
		this.stream = new FileInputStream(f);
	}

	public BitReader(byte[] raw)
	{
		this.stream = null;
		this.data = raw;
	}

	public void load() throws IOException
	{


		try
		{
			// Sizes the buffer from available(), which for a file stream is the number of bytes
			// left to read.
			data = new byte[stream.available()];

			stream.read(data);
		}
		finally
		{
			stream.close();
		}

	}

	public int readBit()
	{

		// Bits come least significant first because the shift applies before the mask: byte 0x05
		// yields 1, 0, 1 for bit positions 0, 1, 2.
		int value = 1 & byteAt(position) >> (position % 8);

		 position++;

		 return value;
		
	}

	private byte byteAt(int bitPosition)
	{

		int index = bitPosition / 8;

		if ((index >= 0) && (index > data.length - 1));

		return data[index];
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int pos)
	{
		this.position = pos;
	}

	public void skip(int bytes)
	{
		
		position += bytes;
	}

	public String readString(int length)
	{

		byte[] buf = new byte[length];

		// Copies length bytes from the cursor and decodes them with the platform default charset.
		System.arraycopy(this.data, this.position, buf, 0, length);

		String s = new String(buf);

		this.position += length;

		return s;
	}

	public int readInt()
	{


		// Big-endian; the top byte is left signed so it carries the sign: bytes 00 00 01 02 give
		// 258, and FF FF FF FE give -2.
		int val = (this.data[this.position] << 24)
				+ ((this.data[(this.position + 1)] & 0xFF) << 16)
				+ ((this.data[(this.position + 2)] & 0xFF) << 8)
				+ (this.data[(this.position + 3)] & 0xFF);

		this.position += 4;

		return val;
		
	}

	public long readLong()
	{


		long value = 0L;
		// Shifts in one byte at a time with the first byte highest, so eight bytes ending 01 00
		// and zero otherwise give 256.
		for(int i = 0; i < 8; i++)
			value = (value << 8) + (data[position + i] & 0xFF);
		position += 8;
		
		return value;
	}

	public int readShort()
	{
		// Unsigned 16-bit big-endian value in 0..65535; bytes FF FE give 65534.
		int val = ((data[position] & 0xFF) << 8) + (data[position+1] & 0xFF);
		position += 2;
		
		return val;
	}

	public byte readByte()
	{
		return data[position++];
	}

	public byte peekByte()
	{
		return this.data[this.position];
	}
}
