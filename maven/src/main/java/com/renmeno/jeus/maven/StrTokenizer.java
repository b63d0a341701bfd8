/*
 * Splits a string into tokens at a delimiter character, treating delimiters inside single- or
 * double-quoted sections as ordinary text. reset stores the input, and getTokens walks it
 * character by character, asking checkQuote whether each delimiter lies outside quotes. addToken
 * then cleans each piece with convertToken, which trims it and strips one pair of surrounding
 * quotes. Empty tokens are dropped unless setIgnoreEmptyTokens turns that off.
 */
package com.renmeno.jeus.maven;

import java.util.ArrayList;
import java.util.List;

public class StrTokenizer {
    
    private char delimiter = ' ';

    private String[] quotes = {"\"", "'"};
    
    private boolean isEmptyTokenAsNull = false;
    
    private boolean isIgnoreEmptyTokens = true;
    
    private boolean isTrim = true;
    
    private String input;
    
    
    // returns false when the position lies inside a quoted section
    private boolean checkQuote(int pos, int bufferStart, int bufferEnd, String buffer){
        // Finds the earliest quote after bufferStart and before pos, then its closing match; an
        // unmatched quote runs to bufferEnd. If pos lies past the closing quote, the search
        // restarts just after it. Example: in a "b c" d, the space at 4 lies between the quotes at
        // 2 and 6 and is kept, while the space at 7 lies past 6, finds no further quote and
        // splits.
        int start = Integer.MAX_VALUE, end = bufferEnd;
        String endQuote = null;
        
        for(String quote : quotes){
            int index = buffer.indexOf(quote, bufferStart);
            if(index >-1 && index <pos){
                start = Math.min(start, index);
                if(index == start){
                    endQuote = quote;
                }
            }            
        }
        
        if(endQuote!=null){
            int index = buffer.indexOf(endQuote, start+1);
            if(index>-1){
                end = index;
            }
        }
        if(start<pos && pos < end){
            return false;
        }else{
            if(pos>end){
                return checkQuote(pos, end+1, bufferEnd, buffer);
            }else{
    		    return true;
            }
        }
    }

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }

    public void setEmptyTokenAsNull(boolean emptyTokenAsNull) {
        this.isEmptyTokenAsNull = emptyTokenAsNull;
    }
    
    public void setIgnoreEmptyTokens(boolean ignoreEmptyTokens) {
        this.isIgnoreEmptyTokens = ignoreEmptyTokens;
    }
    
    /**
     * Must run before getTokens, because input starts null. Null or blank text becomes empty,
     * which yields no tokens by default.
     */
    public void reset(String input) {
        if (hasText(input)) {
            this.input = input;
        } else {
            this.input = "";
        }
    }
    
    public String[] getTokenArray() {
		List<String> tokens = getTokens();
        return tokens.toArray(new String[tokens.size()]);
    }
    
    public List<String> getTokens() {
        List<String> tokens = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        char[] buffer = input.toCharArray();
        int delimiterPosition = 0;
        for (int pos = 0, length = buffer.length; pos < length; ++pos) {
            char c = buffer[pos];
        
            if (c == delimiter && checkQuote(pos, delimiterPosition, length, input)) {
                addToken(tokens, builder.toString());
                builder = new StringBuilder();
                // Later quote searches start at this last split point, so quotes in earlier tokens
                // are not considered.
                delimiterPosition = pos;
            } else {
                builder.append(c);
            }
        }
        //Add final token
        addToken(tokens, builder.toString());
        return tokens;
    }
    
    /**
     * Trims before removing quotes so that a quote after leading spaces is found, and trims again
     * so that spaces just inside the quotes go too: " b " becomes b.
     */
    String convertToken(String token) {
        token = isTrim ? token.trim() : token;
        token = removeQuote(token);
        return isTrim ? token.trim() : token;
    }
    
    /**
     * A lone opening quote with no matching end is still stripped, and a token that is just one
     * quote character becomes empty.
     */
    private String removeQuote(String token) {
        String selected = null;
        
        for(String quote : quotes){
            if(token.startsWith(quote)){
                selected=quote;
            }
        }
        
        if(selected!=null){
            int length = token.length();
            if (length > 1 && token.endsWith(selected)) {
                token = token.substring(1, length-1);
            } else {
                token = token.substring(1);
            }
        }
        return token;
    }

    /**
     * Blank tokens are dropped by default; with ignoring off they become null or "" depending on
     * setEmptyTokenAsNull.
     */
    private void addToken(List<String> tokens, String token) {
        token = convertToken(token);
        if (hasText(token)) {
            tokens.add(token);
        } else if (!isIgnoreEmptyTokens) {
            tokens.add(isEmptyTokenAsNull ? null : "");
        }
    }
    
    
    public void setTrim(boolean trim) {
        this.isTrim = trim;
    }

    /**
     * Whitespace-only text counts as having no text.
     */
    public static boolean hasText(String text) {
        if (text == null) {
            return false;
        }
    
        return (text.trim().length() > 0);
    }

}
