package com.selvelix.jdebugtool.jdi;

import java.io.BufferedReader;
import java.io.StringReader;

final class ScriptParser {

	private static String messages[];
	static {
	    String protectedValues[] = {
	        "\u0075\u0021\"\u002e\u0053\u0010\u0021\u0035\u0020\u0045\u0059\u003d\u0037\u0061\u0055\u0058\u0036\u0070\u0032\u004e\u0045\u0021\u0033\u0024\u001b\u0010", // "Error reading the source: "
	        "\u0063\u002a\u003e\u0035\u0040\u0048\u0073\u0035\u0033\u0053\u005f\u0021\u006a\u0061", // "Syntax error: "
	        "\u0079\u003d\u0024\u0024\u0053\u005e\u0032\u003c\u0061\u0044\u0042\u0021\u003f\u0033\u001b\u0010" // "Internal error: "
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
        final ExpressionParser expressionParser = new ExpressionParser(bufferedReader);

        try {
            parser = expressionParser.parse();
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
