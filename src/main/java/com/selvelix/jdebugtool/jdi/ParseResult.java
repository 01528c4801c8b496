/*
 * Carries what ConditionParser produced: a head token, a token list, a list of entries and the
 * ExpressionSource they came from, which close releases.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.List;

final class ParseResult {
	private Token node;
	private List children;
	private List args;
	private ExpressionSource parser;

	ParseResult(ExpressionSource parser, Token token, List tokens, List entries) {
		this.parser = parser;
		this.node = token;
		this.children = tokens;
		this.args = entries;
	}

	final void close() {
		this.parser.close();
	}

	final List getChildren() {
		return this.children;
	}

	final Token getNode() {
		return this.node;
	}

	final List getArgs() {
		return this.args;
	}

	final ExpressionSource getParser() {
		return this.parser;
	}
}
