/*
 * Breaks text into lines for a fixed pixel width, draws ranges of those lines at a set position,
 * and reads text resources in UTF-8 or little-endian UTF-16. wrapText and splitText fill the lines
 * array, and the draw methods and countLines read it up to its first null. One of these two
 * methods, or setLines, must therefore run before any draw or count. setPosition and setSpacing
 * give the origin, anchor, line height and per-char width those methods use, and the constructor's
 * charSpacing of -1 means each char is measured with the font.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLayout {

    /**
     * Initial size of the lines array for each wrap or split. Long text grows the array beyond it.
     */
    private int maxLines;
    private int maxWidth, boxHeight;
    
    /**
     * Fixed width per char, or -1 to measure chars with the font.
     */
    private int lineHeight, charSpacing;
    private int anchor;
    private int x, y;
    private Font font;
    
    private String[] lines;
    
    
    public TextLayout(int maxLines, int maxWidth, int boxHeight) {
        this.maxLines = maxLines;
        setWrapSize(maxWidth, boxHeight);

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        setSpacing(-1, font.getHeight());
    }
    
    public String[] getLines() {
        return this.lines;
    }
    /**
     * Counts lines up to the first null or the end of the array. It needs lines to have been set.
     */
    public int countLines() {
    	int line;
    	for( line = 0; line < this.lines.length && this.lines[line] != null; line++ );
    	return line;
    }
    
    public void drawAllLines( Graphics g, int spacing ) {
    	int line;
    	g.setFont(font);
        for (line = 0; line < lines.length && lines[line] != null; line++) {
        	g.drawString(lines[line], x, line * (lineHeight + spacing) + y, anchor);
        }
    }
    /**
     * The row count is capped by the box: boxHeight 120 with lineHeight 15 draws at most 8 rows.
     */
    public void drawLines(Graphics g, int spacing, int startLine) {
        g.setFont(font);

        int line;
        for (line = startLine; line < this.lines.length
                && (line - startLine) < this.boxHeight / this.lineHeight
                && this.lines[line] != null; line++) {

            g.drawString(this.lines[line], this.x,
                    (line - startLine) * (this.lineHeight + spacing) +this.y, this.anchor);
        }
    }
    /**
     * The caller gives the row count. Each row sits lineHeight+spacing below the one before.
     */
    public void drawLinesLimited(Graphics g, int spacing, int startLine, int lineCount) {
        g.setFont(font);

        int line;
        for (line = startLine; line < this.lines.length
                && (line - startLine) < lineCount && this.lines[line] != null; line++) {

            g.drawString(this.lines[line], this.x,
                    (line - startLine) * (this.lineHeight + spacing) +this.y, this.anchor);
        }
    }

    /**
     * Adds char widths and ends a line once the total reaches maxWidth. The check runs after the
     * char is appended, so the char that crosses the width stays on that line.
     */
    public String[] wrapText(String wrapMe) {
        StringBuffer line = new StringBuffer();
        int currentLineWidth = 0;

        char[] wrapChars = wrapMe.toCharArray();
        int lineNo = 0;
        // Each call starts a new array, and previous lines are dropped.
        lines = new String[maxLines];
        for(int i = 0; i < wrapChars.length; i++) {
            // Newline chars are skipped, not treated as breaks.
            if( wrapChars[i] == '\n' || wrapChars[i] == '\r' )
            {
            }
            else
            {
	            if( charSpacing == -1 )
	            	currentLineWidth += font.charWidth(wrapChars[i]);
	            else if( ( wrapChars[i] >= (char)0x41 && wrapChars[i] <= (char)0x7a ) ||
	            		 ( wrapChars[i] >= (char)0x30 && wrapChars[i] <= (char)0x39 ) )
	            {
	            	currentLineWidth += charSpacing>>1;
	            }
	            else
	            {
	            	currentLineWidth += charSpacing;
	            }
	
	            line.append(wrapChars[i]);
            }
            if( currentLineWidth >= maxWidth ) {
                currentLineWidth = 0;

                this.lines[lineNo++] = new String(line);
                line = new StringBuffer();
                // Grows by one slot as soon as the array is full, so lines[lineNo] exists for the
                // next line and for the final line.
                if(lineNo >= this.lines.length) {
                    String[] oldLines = this.lines;
                    this.lines = new String[oldLines.length + 1];
                    System.arraycopy(oldLines, 0, this.lines, 0, oldLines.length);
                }
            }
        }
        // The leftover text is trimmed and stored only if it is not blank. Otherwise its slot
        // stays null, which ends countLines.
        String endl = new String(line).trim();
        if( endl != null && !endl.equals(" ") && !endl.equals("") )
        	this.lines[lineNo] = endl;
        return this.lines;
    }

    /**
     * With splitOnly true, lines break only at split, newlines are dropped, and text after the
     * last separator becomes the final line. With splitOnly false, lines also break by width, and
     * every kept char counts the full charSpacing.
     */
    public void splitText(String splitMe, char split, boolean splitOnly) {
        StringBuffer line = new StringBuffer();
        int currentLineWidth = 0;
        int lineNo = 0;

        char[] splitChars = splitMe.toCharArray();
        // Each call starts from a new array of maxLines slots and grows it by 5 when it fills.
        lines = new String[maxLines];
        if(splitOnly)
        {
            for(int i = 0; i < splitChars.length; i++) {
	            if( splitChars[i] != split ) {
                    if(splitChars[i] != '\n' && splitChars[i] != '\r')
	                    line.append(splitChars[i]);
    	        } else {
        	        this.lines[lineNo++] = new String(line);
            	    line = new StringBuffer();
                    if(lineNo >= this.lines.length) {
                        String[] oldLines = this.lines;
                        this.lines = new String[oldLines.length + 5];
                        System.arraycopy(oldLines, 0, this.lines, 0, oldLines.length);
                    }
	            }
            }
        }
        else
        {
            for(int i = 0; i < splitChars.length; i++) {
                if( splitChars[i] != split && (splitChars[i] != '\n' && splitChars[i] != '\r') ) {
                    if( charSpacing == -1 )
                        currentLineWidth += font.charWidth(splitChars[i]);
                    else
                        currentLineWidth += charSpacing;
    
                    line.append(splitChars[i]);
                }
                // A separator ends a line only if the line has width. Consecutive separators, or
                // one right after a width break, make no empty line.
                if( currentLineWidth >= maxWidth || (splitChars[i] == split && currentLineWidth!=0) ) {
                    currentLineWidth = 0;
    
                    this.lines[lineNo++] = new String(line);
                    line = new StringBuffer();
                    if(lineNo >= this.lines.length) {
                        String[] oldLines = this.lines;
                        this.lines = new String[oldLines.length + 5];
                        System.arraycopy(oldLines, 0, this.lines, 0, oldLines.length);
                    }
                }
            }
        }
        // The rest is always stored, and when empty it is "", which countLines still counts as a
        // line.
        this.lines[lineNo] = new String(line);
    }
    
    public String loadTextResource(String path) {
    	// Returns "" when the resource is missing or reading fails, and otherwise the trimmed
    	// text.
    	InputStream is = getClass().getResourceAsStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        String encodedText = "";
        if (is != null) {
            try {
                int individualCharsFromStream = 0;
                // Copies the stream byte by byte into the buffer before decoding.
                while( ( individualCharsFromStream = is.read() ) != -1) {
                	out.write(individualCharsFromStream);
                }

                // skips the 3-byte UTF-8 byte order mark
                byte[] bytesFromStream = out.toByteArray();
                encodedText = new String(bytesFromStream, 3, bytesFromStream.length-3, "UTF-8");

                is.close();
                out.close();
                
            } catch (IOException e) {
            }
        }
        encodedText = encodedText.trim();
        return encodedText;
    }
    /**
     * Returns null if an IOException occurs while reading.
     */
    public String loadUtf16Resource(String path) {
        byte[] bytesFromStream;
        String outString = null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 0;
        try 
        {
            InputStream is = getClass().getResourceAsStream(path);
               
            // skips the 2-byte UTF-16 byte order mark
            is.skip(2);
            int buffer = 0;
            while ((buffer=is.read()) != -1)
            {  
                out.write(buffer); 
            }  

            bytesFromStream = out.toByteArray();
            is.close();
            out.close();
            
            // little-endian UTF-16 pairs
            StringBuffer buff = new StringBuffer("");
            int index = 0;
            while (index < bytesFromStream.length)
            {
                // Java evaluates operands left to right, so the first index++ reads the low byte.
                // The masks undo the sign extension of byte: 0x41 then 0x00 gives 0x0041, 'A'.
                buff.append((char) (bytesFromStream[index++] & 0x00ff | (bytesFromStream[index++] << 8) & 0xff00));
            }
            outString = new String(buff);
            buff = null;
        } catch (IOException e) {
            System.out.println(e);
            outString = null;
        }
        return outString;
    }

    public void setSpacing(int spacing, int lineHeight) {
        charSpacing = spacing; 
        this.lineHeight = lineHeight;
    }
    /**
     * boxHeight only limits drawLines, and maxWidth is used by the next wrap or split.
     */
    public void setWrapSize(int newWidth, int boxHeight) {
        this.maxWidth = newWidth;
        this.boxHeight = boxHeight;
    }
    public void setMaxLines(int maxLines) {
        // Takes effect on the next wrapText or splitText call.
        this.maxLines = maxLines;
    }
    public void setPosition(int x, int y, int anchor) {
        this.x = x;
        this.y = y;
        this.anchor = anchor;
    }
    public void setLines(String[] lines)
    {
        this.lines = lines;
    }
}
