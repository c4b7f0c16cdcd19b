/* Stand-in for the sign-in server's captcha command: keeps a new captcha text for the next register
 * and answers a PNG that shows its digits. The text is printed as well, since the start shows no
 * images. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class EfunGetVerCodeCmd extends EfunCommand {
	/** Digits 0-9, 3x5 pixels each, one row of three bits after another. */
	private static final int[] FONT = {075557, 022227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};
	private static final int SCALE = 6;

	private byte[] image = new byte[0];

	public EfunGetVerCodeCmd(Context context) {
	}

	@Override
	public void execute() throws Exception {
		String text;
		synchronized (EfunLoginServer.class) {
			text = EfunLoginServer.digits(4);
			EfunLoginServer.captcha = text;
		}
		System.out.println("Captcha image shows: " + text);
		image = png(text);
	}

	@Override
	public byte[] getRawResponseData() {
		return image;
	}

	/** A grey-scale PNG, dark digits on white. */
	private static byte[] png(String text) throws IOException {
		int width = (text.length() * 4 + 1) * SCALE;
		int height = 7 * SCALE;
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
			for (int y = 0; y < height; y++) {
				deflater.write(0);
				for (int x = 0; x < width; x++) {
					int col = x / SCALE - 1;
					int row = y / SCALE - 1;
					boolean ink = col >= 0 && col % 4 < 3 && row >= 0 && row < 5
							&& (FONT[text.charAt(col / 4) - '0'] >> (14 - row * 3 - col % 4) & 1) == 1;
					deflater.write(ink ? 0x20 : 0xff);
				}
			}
		}
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(new byte[] {8, 0, 0, 0, 0});
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(png, "IHDR", header.toByteArray());
		chunk(png, "IDAT", pixels.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes("ISO-8859-1");
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		writeInt(out, data.length);
		out.write(typeBytes);
		out.write(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}
}
