/*
 * Holds the mutable state of one encoding run: the input message, a read cursor over it, the
 * codeword buffer being built and the symbol size chosen to hold those codewords. Callers move pos
 * through the message and read it with currentChar, hasMore and getRemaining, while appendChar and
 * appendString grow the codewords. ensureSymbolInfo and updateSymbolInfo keep symbolInfo large
 * enough for the codewords written so far. The shape hint and the min/max symbol limits should be
 * set before the first lookup, because lookups read them.
 */
package com.huawei.hms.scankit.parser;

import java.nio.charset.StandardCharsets;

final class EncoderContext {
	private final String msg;
	private SymbolShapeHint shapeHint;
	private final StringBuilder codewords;
	/**
	 * Read cursor into msg, advanced directly by callers; valid reads need 0 <= pos <
	 * msg.length().
	 */
	int pos;
	/**
	 * -1 means no index is recorded; both the constructor and resetLastIndex restore it.
	 */
	private int lastIndex;
	private SymbolSize minSymbol;
	private SymbolSize maxSymbol;
	private SymbolInfo symbolInfo;
	/**
	 * Count of trailing message characters excluded from the readable range; defaults to 0, so the
	 * whole message is readable.
	 */
	private int skip;

	/**
	 * Rebuilds the message one char per ISO-8859-1 byte, so every char of msg ends up in the range
	 * 0-255.
	 */
	EncoderContext(String msg)
  	{
    	Object bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
    	int length = ((byte[])bytes).length;
    	StringBuilder sb = new StringBuilder(length);
    	for (byte b : (byte[]) bytes) {
      		char c = (char)(b & 0xFF);
      		// The charset writes '?' for a character it cannot map, so a '?' byte where the input
      		// had some other character means the input holds a character outside ISO-8859-1. The
      		// check compares against msg.charAt(sb.length()), which relies on each input char
      		// having produced exactly one byte so that sb.length() is the index of the current
      		// char.
      		if ((c == '?') && (msg.charAt(sb.length()) != '?')) {
        		char[] cArr = new char[56];
        		cArr[53] = (char)(0xffffb3ad ^ 0xffffb3c3);
        		cArr[31] = (char)(cArr[53] ^ 0x1D);
        		cArr[35] = (char)(cArr[53] ^ 0x4E);
        		cArr[25] = (char)(cArr[31] ^ 0x1);
        		cArr[2] = (char)(cArr[53] ^ 0x1D);
        		cArr[16] = (char)(cArr[53] ^ 0x4E);
        		cArr[26] = (char)(cArr[35] ^ 0x53);
        		cArr[17] = (char)(cArr[25] ^ 0x11);
        		cArr[34] = (char)(cArr[2] ^ 0x16);
        		cArr[7] = (char)(cArr[26] ^ 0x53);
        		cArr[47] = (char)(cArr[31] ^ 0x16);
        		cArr[22] = (char)(cArr[53] ^ 0xD);
        		cArr[9] = (char)(cArr[16] ^ 0x4F);
        		cArr[44] = (char)(cArr[17] ^ 0x4E);
        		cArr[5] = (char)(cArr[25] ^ 0x15);
        		cArr[27] = (char)(cArr[9] ^ 0x4F);
        		cArr[3] = (char)(cArr[35] ^ 0x53);
        		cArr[0] = (char)(cArr[2] ^ 0x3E);
        		cArr[51] = (char)(cArr[53] ^ 0xA);
        		cArr[49] = (char)(cArr[5] ^ 0x4);
        		cArr[36] = (char)(cArr[47] ^ 0x2C);
        		cArr[30] = (char)(cArr[44] ^ 0x59);
        		cArr[28] = (char)(cArr[7] ^ 0x4F);
        		cArr[1] = (char)(cArr[44] ^ 0x48);
        		cArr[54] = (char)(cArr[44] ^ 0x4A);
        		cArr[29] = (char)(cArr[53] ^ 0x1B);
        		cArr[24] = (char)(cArr[44] ^ 0x48);
        		cArr[39] = (char)(cArr[29] ^ 0x58);
        		cArr[8] = (char)(cArr[39] ^ 0x4E);
        		cArr[19] = (char)(cArr[35] ^ 0x41);
        		cArr[10] = (char)(cArr[29] ^ 0x1B);
        		cArr[15] = (char)(cArr[44] ^ 0x5E);
        		cArr[50] = (char)(cArr[2] ^ 0x1C);
        		cArr[55] = (char)(cArr[35] ^ 0xE);
        		cArr[41] = (char)(cArr[0] ^ 0x75);
        		cArr[12] = (char)(cArr[15] ^ 0x12);
        		cArr[43] = (char)(cArr[47] ^ 0x5C);
        		cArr[52] = (char)(cArr[25] ^ 0x1B);
        		cArr[6] = (char)(cArr[9] ^ 0xA);
        		cArr[11] = (char)(cArr[51] ^ 0x10);
        		cArr[45] = (char)(cArr[19] ^ 0x50);
        		cArr[21] = (char)(cArr[26] ^ 0x12);
        		cArr[13] = (char)(cArr[3] ^ 0x1A);
        		cArr[46] = (char)(cArr[25] ^ 0x52);
        		cArr[32] = (char)(cArr[51] ^ 0xD);
        		cArr[20] = (char)(cArr[8] ^ 0x11);
        		cArr[33] = (char)(cArr[27] ^ 0x44);
        		cArr[23] = (char)(cArr[1] ^ 0x11);
        		cArr[48] = (char)(cArr[2] ^ 0x1D);
        		cArr[18] = (char)(cArr[50] ^ 0x7);
        		cArr[4] = (char)(cArr[18] ^ 0x9);
        		cArr[42] = (char)(cArr[30] ^ 0x41);
        		cArr[14] = (char)(cArr[28] ^ 0x1);
        		cArr[37] = (char)(cArr[23] ^ 0x27);
        		cArr[40] = (char)(cArr[1] ^ 0x5D);
        		cArr[38] = (char)(cArr[2] ^ 0x3C);
        		throw new IllegalArgumentException(new String(cArr).intern());
      		}
      		// The mask with 0xFF turns the signed byte into 0-255; without it, bytes above 127
      		// would become large negative-derived chars.
      		sb.append(c);
    	}  this.msg = sb.toString();
	    // Without a shape hint the symbol lookup is not restricted to one shape unless
	    // setShapeHint is called.
	    this.shapeHint = SymbolShapeHint.FORCE_NONE;


    	// Sized to the message length as a first guess; the builder grows if more codewords are
    	// appended.
    	this.codewords = new StringBuilder(msg.length());
    	this.lastIndex = -1;  
  	}
  	
  
  /**
   * Example: message length 10 with skip 2 gives an end of 8, so positions 8 and 9 are never
   * counted as remaining.
   */
  private int getEnd()
  {
    return this.msg.length() - this.skip;
  }
  
  public void setShapeHint(SymbolShapeHint shapeHint){
	  this.shapeHint = shapeHint;
  }
  
  
  public StringBuilder getCodewords()
  {
    return this.codewords;
  }
  
  public char currentChar()
  {
    return this.msg.charAt(this.pos);
  }
  
  public String getMessage()
  {
    return this.msg;
  }
  
  public int getLastIndex()
  {
    return this.lastIndex;
  }
  
  /**
   * Example: end 8 and pos 5 give 3; after pos passes the end the result goes negative, not zero.
   */
  public int getRemaining()
  {
    return getEnd() - this.pos;
  }
  
  public SymbolInfo getSymbolInfo()
  {
    return this.symbolInfo;
  }
  
  public boolean hasMore()
  {
    return this.pos < getEnd();
  }
  
  public void resetLastIndex()
  {
    this.lastIndex = -1;
  }
  
  /**
   * Forces the next ensureSymbolInfo call to look up again, even when the new length would fit the
   * old symbol.
   */
  public void clearSymbolInfo()
  {
    this.symbolInfo = null;
  }
  
  /**
   * Sizes the symbol for the number of codewords already written.
   */
  public void updateSymbolInfo()
  {
    ensureSymbolInfo(getLength());
  }
  
  public void setSymbolLimits(SymbolSize minSymbol, SymbolSize maxSymbol)
  {
    this.minSymbol = minSymbol;
    this.maxSymbol = maxSymbol;
  }
  
  public void setLastIndex(int lastIndex)
  {
    this.lastIndex = lastIndex;
  }
  
  /**
   * Looks up again only when there is no symbol yet or the codewords outgrow it: with a data
   * capacity of 8, a length of 8 keeps the current symbol and 9 triggers a new lookup using the
   * shape hint and the min/max limits.
   */
  public void ensureSymbolInfo(int codewordLength)
  {
    if ((this.symbolInfo == null) || (codewordLength > this.symbolInfo.getDataCapacity())) {
      this.symbolInfo = SymbolInfo.lookup(codewordLength, this.shapeHint, this.minSymbol, this.maxSymbol, true);
    }
  }
  
  /**
   * Shrinks the readable range from the end; see getEnd.
   */
  public void setSkip(int skip)
  {
    this.skip = skip;
  }
  
  public void appendString(String s)
  {
    this.codewords.append(s);
  }
  
  public void appendChar(char c)
  {
    this.codewords.append(c);
  }

  public int getLength(){
	  return this.codewords.length();
  }

}
