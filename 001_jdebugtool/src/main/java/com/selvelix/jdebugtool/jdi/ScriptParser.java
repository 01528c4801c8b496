package com.selvelix.jdebugtool.jdi;

import java.io.BufferedReader;
import java.io.StringReader;

final class ScriptParser {

	private static String messages[];
	static {
	    String protectedValues[] = {
	        "", "", ""
	    };

	    // decode the XOR-masked string constants
	    for (int valueIdx = 0; valueIdx < protectedValues.length; valueIdx++)
	    {
	        final char chars[] = protectedValues[valueIdx].toCharArray();
	        int idx = 0;
	        final int len = chars.length;

	        for (; idx < len; idx++)
	        {
	            switch (idx % 5)
	            {
	                case 0:
	                    chars[idx] ^= 0x30;
	                    break;
	                case 1:
	                    chars[idx] ^= 0x53;
	                    break;
	                case 2:
	                    chars[idx] ^= 0x50;
	                    break;
	                case 3:
	                    chars[idx] ^= 0x41;
	                    break;
	                default:
	                    chars[idx] ^= 0x21;
	                    break;
	            }
	        }

	        protectedValues[valueIdx] = new String(chars).intern();
	    }

	    ScriptParser.messages = protectedValues;
	}

	
    private ParseResult parser;

    final void reset() {
        if (parser != null) {
            parser.close();
        }
    }


    final ParseResult getParser() {
        return parser;
    }


    ScriptParser() {
    }


    /**
     * Parse an expression string
     *
     * @param exp expression string
     *
     * @return error message, null if good parse
     */
    final String parse(final String exp) {

        if (exp == null) {
            return null;
        }

        final StringReader reader = new StringReader(exp);
        final BufferedReader bufferedReader = new BufferedReader(reader);
        final ExpressionParser prsr = new ExpressionParser(bufferedReader);

        try {
            parser = prsr.parse();
        } catch (final ParseException e) {
            return ScriptParser.messages[1] + e.getMessage();
        } catch (final Exception e) {
            return ScriptParser.messages[0] + e.getMessage();
        } catch (final Error e) {
            return ScriptParser.messages[2] + e.getMessage();
        }

        return null;
    }

}
