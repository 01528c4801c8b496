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

		StringReader stringReader = new StringReader(expression);
		BufferedReader reader = new BufferedReader(stringReader);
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

		char[] messages$db = "".toCharArray();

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

		messages$db = "".toCharArray();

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

		messages$db = "".toCharArray();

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
