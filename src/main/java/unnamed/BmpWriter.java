/*
 * Writes the lower half of an AWT image as an uncompressed 24-bit BMP. grabPixels runs first
 * because it sets width, height, imageDataSize and fileSize, and the headers read those values.
 * The 14-byte file header, the 40-byte info header and the pixel rows are then written in that
 * order, with header values written little-endian.
 */
package unnamed;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.FileOutputStream;

/**
 * Writer for 24-bit BMP files.
 * 
 */
public class BmpWriter {

	/**
	 * Only the lengths of this array and infoHeader, 14 and 40, are read, and they feed the file
	 * size sum.
	 */
	private final byte[] fileHeader = new byte[14];
	private final byte[] signature = { (byte) 'B', (byte) 'M' };
	private int fileSize = 0;
	private final int reservedField = 0;
	private final int compression = 0;
	private final int pixelDataOffset = 14 + 40;

	private final byte[] infoHeader = new byte[40];
	private final int infoHeaderSize = 40;
	private int width = 0;
	private int height = 0;
	private final int planeCount = 1;
	private final int bitsPerPixel = 24;
	private final int compressionMode = 0;
	private int imageDataSize = 196608;
	private final int xPixelsPerMeter = 0;
	private final int yPixelsPerMeter = 0;
	private final int colorsUsed = 0;
	private final int importantColors = 0;

	private int[] pixels;
	private FileOutputStream output;

	/**
	 * Saves the lower half of an image to a 24-bit BMP file.
	 * Padding isn't supported.
	 */
	public void save(String filename, Image img, int width, int height) {
		try {
			output = new FileOutputStream(filename);
			this.encodeAndWrite(img, width, height);
			output.close();
		}
		catch (Exception e) {
			Log.logException(e);
		}
	}

	private void encodeAndWrite(Image img, int width, int height) {
		try {
			this.grabPixels(img, width, height);
			this.writeFileHeader();
			this.writeInfoHeader();
			this.writePixels();
		
		} catch (Exception e) {
			// A padding failure lands here before any header is written, so save still closes the
			// stream and the file is left empty.
			Log.logException(e);
		}
	}

	private boolean grabPixels(java.awt.Image img, int width, int height) throws Exception {
		pixels = new int[width*(height/2)];
		// Copies rows from y = height/2 downward into pixels, width ints per row, as ARGB values.
		PixelGrabber grabber = new PixelGrabber(img, 0, height/2, width, height , pixels, 0, width);
		try {
			grabber.grabPixels();
		} catch (InterruptedException e) {
			Log.logException(e);
			return false;
		}

		// Each row must fill whole 4-byte units because no padding is written: width 1920 gives
		// 5760 bytes and passes, while width 101 gives 303 bytes and throws.
		if (((width*3) % 4) > 0)
			throw new Exception("bmp file padding not supported");

		imageDataSize = width * (height/2) * 3;
		// For 1920x1080 this gives 540 rows, an imageDataSize of 3110400 and a fileSize of
		// 3110454.
		fileSize = imageDataSize + fileHeader.length + infoHeader.length;
		this.width = width;
		this.height = height/2;
		return true;
	}

	private void writePixels() {
		byte[] data = new byte[pixels.length*3];
		try {
			int bufPos = 0;
			// Rows go out bottom-up, which matches the positive height in the info header.
			for (int y = this.height-1; y >= 0; --y) {
				for (int x = 0; x < this.width; ++x) {
					int pos = x + y*this.width;
					int rgb = pixels[pos];
					int b = rgb & 0xff;
					int g = (rgb >> 8) & 0xff;
					int r = (rgb >> 16) & 0xff;
					// Each pixel is stored as blue, green, red, and alpha is dropped: 0xFF336699
					// becomes 0x99, 0x66, 0x33.
					data[bufPos + 0] = (byte)b;
					data[bufPos + 1] = (byte)g;
					data[bufPos + 2] = (byte)r;
					bufPos += 3;
				}
			}
			output.write(data);
		}
		catch( Exception ex ) {
			Log.logException(ex);
		}
	}

	private void writeFileHeader() {
		try {
			// These fields total 14 bytes: 2 + 4 + 2 + 2 + 4.
			output.write(signature); // 2 bytes
			output.write(intBytes(fileSize)); // 4 bytes
			output.write(shortBytes(reservedField)); // reserved field 1
			output.write(shortBytes(reservedField)); // reserved field 2
			output.write(intBytes(pixelDataOffset));
		}
		catch( Exception ex ) {
			Log.logException(ex);
		}
	}

	private void writeInfoHeader() {
		try {
			// Three ints, two shorts and six ints make 40 bytes, the size written first.
			output.write(intBytes(infoHeaderSize)); // 40 bytes
			output.write(intBytes(width));
			output.write(intBytes(height));
			output.write(shortBytes(planeCount));
			output.write(shortBytes(bitsPerPixel)); // 24 bits
			output.write(intBytes(compressionMode));
			output.write(intBytes(imageDataSize));
			output.write(intBytes(xPixelsPerMeter));
			output.write(intBytes(yPixelsPerMeter));
			output.write(intBytes(colorsUsed));
			output.write(intBytes(importantColors));
		}
		catch( Exception ex ) {
			Log.logException(ex);
		}
	}

	private byte[] shortBytes(int val) {
		byte[] buf = new byte[2];
		buf[0] = (byte)(val & 0xff);
		buf[1] = (byte)((val >> 8) & 0xff);
		return buf;
	}

	/**
	 * Low byte first: 54 becomes 0x36, 0, 0, 0.
	 */
	private byte[] intBytes(int val) {
		byte[] buf = new byte[4];
		buf[0] = (byte)(val & 0xff);
		buf[1] = (byte)((val >> 8) & 0xff);
		buf[2] = (byte)((val >> 16) & 0xff);
		buf[3] = (byte)((val >> 24) & 0xff);
		return buf;
	}
}
