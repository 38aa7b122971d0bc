package compression.deflate;

/**
 * Defines constants related to Huffman tables and literal/distance codes.
 */

public class HuffmanTables
{
	/**
	 * Lookup tables for the fixed literal and distance codes and their
	 * bit lengths.
	 */

	public static short[] literalCodes = new short[286];
	public static byte[] literalLengths = new byte[286];

	public static short[] distanceCodes;
	public static byte[]  distanceLengths;
	
	public static short reverseBits(int n)
	{
		String input = "\000\010\004\014\002\012\006\016\001\011\005\015\003\013\007\017";
		
		int bitrev = (input.charAt(n & 0xF)) << 12 |
			(input.charAt(n>>4 & 0xF)) << 8 |
			(input.charAt(n>>8 & 0xF)) << 4 |
			(input.charAt(n>>12));
		
		return (short)bitrev;
	}
	
	/**
	 * Static constructor to allow one-run initiation of tables.
	 */
	static {
		int i; 

		// 0-143 are 8 bits, and start at 0x30.
		for (i = 0; i < 144; ++i)
		{
			int bits = i + 0x30;

			literalCodes[i] = reverseBits(bits << 8);
			literalLengths[i] = 8;
		}

		// 144-255 are 9 bits and start at 0x190.
		for (; i < 256; ++i)
		{
			int bits = (i - 144) + 0x190;

			literalCodes[i] = reverseBits(bits << 7);
			literalLengths[i] = 9;
		}

		// 256-279 are 7 bits and start at 0.
		for (; i < 280; ++i)
		{
			int bits = (i - 256);

			literalCodes[i] = reverseBits(bits << 9);
			literalLengths[i] = 7;
		}

		// 280-285 are 8 bits and start at 0xC0.
		for (; i < 286; ++i)
		{
			int bits = (i - 280) + 0xC0;

			literalCodes[i] = reverseBits(bits << 8);
			literalLengths[i] = 8;
		}

		distanceCodes = new short[30];
		distanceLengths = new byte[30];

		// All 30 codes are 5 bits, numbered 0-29.
		for (i = 0; i < 30; ++i)
		{
			distanceCodes[i] = reverseBits(i << 11);
			distanceLengths[i] = 5;
		}
	}
}
