package com.selvelix.jdebugtool.jdi;

import java.io.BufferedReader;
import java.io.StringReader;

final class ConditionParser {

	final void reset() {
		if (this.result != null) {
			this.result.close();
		}
	}

	final ParseResult getResult() {
		return this.result;
	}

	final String parse(String expression) {

		if (expression == null) {
			return null;
		}

		BufferedReader reader = new BufferedReader(new StringReader(expression));
		ExpressionParser parser = new ExpressionParser(reader);

		try {
			this.result = parser.parse();
		} catch (ParseException pex) {
			return messages[2] + pex.getMessage();
		} catch (Exception exception) {
			return messages[1] + exception.getMessage();
		} catch (Error error) {
			return messages[0] + error.getMessage();
		}

		return null;
	}

	private ParseResult result;
	private static String[] messages = { "", "",
			"" };

	static {

		char[] messages$db = "\u0016\u0051\u0061\u0051\u003d\u0031\u005e\u0079\u0014\u002a\u002d\u004d\u007a\u0046\u0075\u007f".toCharArray(); // "Internal error: "

		int messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 95;
				break;
			case 1:
				messages$key = 63;
				break;
			case 2:
				messages$key = 21;
				break;
			case 3:
				messages$key = 52;
				break;
			default:
				messages$key = 79;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[0] = String.valueOf(messages$db).intern();

		messages$db = "\u001a\u004d\u0067\u005b\u003d\u007f\u004d\u0070\u0055\u002b\u0036\u0051\u0072\u0014\u003b\u0037\u005a\u0035\u0047\u0020\u002a\u004d\u0076\u0051\u0075\u007f".toCharArray(); // "Error reading the source: "

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 95;
				break;
			case 1:
				messages$key = 63;
				break;
			case 2:
				messages$key = 21;
				break;
			case 3:
				messages$key = 52;
				break;
			default:
				messages$key = 79;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[1] = String.valueOf(messages$db).intern();

		messages$db = "\u000c\u0046\u007b\u0040\u002e\u0027\u001f\u0070\u0046\u003d\u0030\u004d\u002f\u0014".toCharArray(); // "Syntax error: "

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 95;
				break;
			case 1:
				messages$key = 63;
				break;
			case 2:
				messages$key = 21;
				break;
			case 3:
				messages$key = 52;
				break;
			default:
				messages$key = 79;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[2] = String.valueOf(messages$db).intern();
	}
}
