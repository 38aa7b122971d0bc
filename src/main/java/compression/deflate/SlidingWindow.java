/*
 * Holds pending input between readPos and writePos plus a bit accumulator read low bits first.
 * peekBits refills two bytes at a time and dropBits consumes what was peeked. readBytes copies
 * byte-aligned data, draining the accumulator first.
 */
package compression.deflate;

public class SlidingWindow {
	public byte[] buffer;
    public int writePos;
    
	public int readPos;
    public int bitbuffer;
    public int bitCount;
    
	public SlidingWindow (int mode)
	{
		// mode 1 starts empty and without a buffer
		if (mode != 1) {
		    this.readPos = 32768;
		    this.writePos = 32768 - 1; 
		    this.buffer = new byte [32768];
		    this.bitbuffer = 0;
		    this.bitCount = 0; 
		    return;
		}
		this.readPos = 0;
	    this.writePos = 0; 
	    this.bitbuffer = 0;
	    this.bitCount = 0; 
	}
	
	 public int readBytes(byte[] output, int offset, int length)
		{
			int readCount = 0;
			
			if (length < 0)
				throw new IllegalArgumentException("length negative");

			if ((bitCount & 7) != 0)
				// We can't handle bitbuffers with bitCount % 8 != 0.
				throw new IllegalStateException("Bit buffer is not aligned!");

			// copy bytes from the bitbuffer first
			while ((bitCount > 0) && (length > 0))
			{
				output[offset++] = (byte) bitbuffer;
				bitbuffer = bitbuffer >>> 8;
				bitCount -= 8;
				length--;
				readCount++;
			}
			if (length == 0)
				return readCount;

			int avail = writePos - readPos;

			if (length > avail)
				length = avail;
			System.arraycopy(buffer, readPos, output, offset, length);
			readPos += length;

			// An odd gap is evened by moving one byte into the accumulator, since peekBits takes
			// two bytes per refill; e.g. readPos 10, writePos 13, length 2 ends with readPos 13
			// and 8 bits held.
			if (((readPos - writePos) & 1) != 0) // -1 or 1
			{
				bitbuffer = buffer[readPos++] & 0xff;
				bitCount = 8;
			}
			return readCount + length;
		}
	 
	 public void dropBits(int bits) {
			bitbuffer = bitbuffer >>> bits;
			bitCount -= bits;
		}
	 
	 public int peekBits(int bits)
		{
			
			// One refill adds 16 bits: with 3 bits held, asking for 9 gives 19 and returns the low
			// 9.
			if (bitCount < bits)
			{
				if (readPos == writePos)
					return -1;

				int fill = buffer[readPos++] & 0xff; // The bits to add to the buffer;
				fill |= (buffer[readPos++] & 0xff) << 8;
				fill <<= bitCount;
				bitbuffer |= fill;
				bitCount += 16;
			}
			
			return bitbuffer & ((1 << bits) - 1);
		}
	
	
}
