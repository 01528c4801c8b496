/*
 * Turns source text into a ScopeNode tree. ConditionParser tokenizes the text, then a header is
 * read from the head token and entries from the import tokens. Item entries become ChildNode
 * objects. Each slot group inside an item becomes a SignatureNode whose signature is rebuilt from
 * its parameter tokens, and the group's items recurse one level deeper. All builders share one
 * StringBuffer, so each clears it before use.
 */
package com.selvelix.jdebugtool.jdi;

import com.selvelix.jdebugtool.ui.SourceDocument;

import java.util.List;

public final class TreeBuilder {
	private StringBuffer stringBuffer = new StringBuffer();
	private DebugSession context;
	private ScopeNode root;
	private SourceDocument document;
	private static String[] strings;
	static {
		String[] obfStrings = new String[2];
		obfStrings[0] = decode("\u0016\u007e\u0031\u002b\u0057\u0010\u007e\u0029\u002d\u0057\u0056"); // "java.lang.*"
		obfStrings[1] = decode("\u0054\u0036"); // "()"
		strings = obfStrings;
	}

	// Reverses the XOR key applied to the stored string constants.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 124;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 71;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 121;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public TreeBuilder(DebugSession context) {
		this.context = context;
	}

	/**
	 * Drops every reference, including the buffer and context, so parse cannot be called
	 * afterwards.
	 */
	public void reset() {
		this.root = null;
		this.document = null;
		this.stringBuffer = null;
		this.context = null;
	}

	public final ScopeNode getOutput() {
		return this.root;
	}

	/**
	 * On a parse error the error text is returned and getOutput yields the new, still empty root;
	 * on success null is returned.
	 */
	public final String parse(String text, SourceDocument document) {
		this.document = document;
		this.root = new ScopeNode(this.context);
		ConditionParser parser = new ConditionParser();
		String error = parser.parse(text);
		if (error != null) {
			return error;
		}
		ParseResult result = parser.getResult();
		// Header first, then import entries, then top-level items with no parent at depth 0, and
		// only then refresh the finished root.
		addTail(result.getNode());
		addLabels(result.getChildren());
		buildNodes(null, result.getArgs(), 0);
		this.root.refresh();
		parser.reset();
		return null;
	}

	private final void buildNode(ChildNode parent, ItemEntry entry, int depth) {
		Token nameToken = entry.getNameToken();
		Token startToken = entry.getStartToken();
		Token endToken = entry.getEndToken();
		// The flag after the end position is true for nested items and false for top-level ones,
		// which go straight under the root. Method nodes attach before the node joins its parent,
		// and children are built after it.
		ChildNode node = new ChildNode(this.context, nameToken.text, depth, nameToken.position, startToken.position, endToken.position, parent != null, false, false);
		buildMethodNodes(node, entry.getSlotGroups(), depth);
		if (parent != null) {
			parent.addChild(node);
		} else {
			this.root.addChild(node);
		}
		buildNodes(node, entry.getChildEntries(), depth + 1);
	}

	private final void buildNodes(ChildNode parent, List entries, int depth) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			buildNode(parent, (ItemEntry) entries.get(i), depth);
		}
	}

	private final void addLabels(List tokens) {
		// The first stored constant is added on every call, at position 0, ahead of the imports.
		this.root.addEntry(new NamedIndex(strings[0], 0));
		int size = tokens.size();
		for (int i = 0; i < size; i++) {
			Token labelToken = (Token) tokens.get(i);
			// For tokens import, java, ., util, ., *, ; the entry text is "java.util.*" at the
			// import token's position. Any other token kind, or the end of the list before the
			// semicolon, drops the entry.
			if (labelToken != null && labelToken.kind == ExpressionParser.IMPORT) {
				this.stringBuffer.setLength(0);
				Token token = labelToken;
				while (true) {
					Token nextToken = token.next;
					token = nextToken;
					if (nextToken != null) {
						if (token.kind == ExpressionParser.SEMICOLON) {
							this.root.addEntry(new NamedIndex(this.stringBuffer.toString(), labelToken.position));
							break;
						} else if (token.kind != ExpressionParser.IDENTIFIER && token.kind != ExpressionParser.DOT && token.kind != ExpressionParser.STAR) {
							break;
						} else {
							this.stringBuffer.append(token.text);
						}
					} else {
						break;
					}
				}
			}
		}
	}

	private final void buildTypedNode(SignatureNode signatureNode, ItemEntry itemEntry, int depth) {
		// Items that report isMethod go to addSubEntry and the rest to addLineEntry, with the last
		// two ChildNode flags set to match.
		boolean anonymous = itemEntry.isMethod();
		Token nameToken = itemEntry.getNameToken();
		Token startToken = itemEntry.getStartToken();
		Token endToken = itemEntry.getEndToken();
		ChildNode node = new ChildNode(this.context, nameToken.text, depth, nameToken.position, startToken.position, endToken.position, true, anonymous, !anonymous);
		buildMethodNodes(node, itemEntry.getSlotGroups(), depth);
		if (anonymous) {
			signatureNode.addSubEntry(node);
		} else {
			signatureNode.addLineEntry(node);
		}
		buildNodes(node, itemEntry.getChildEntries(), depth + 1);
	}

	private final void buildTypedNodes(SignatureNode signatureNode, List entries, int depth) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			buildTypedNode(signatureNode, (ItemEntry) entries.get(i), depth);
		}
	}

	private final void buildMethodNode(ChildNode node, SlotGroup group, int depth) {
		if (node == null) {
			return;
		}
		Token nameToken = group.getThird();
		Token startToken = group.getFirst();
		Token endToken = group.getSecond();
		this.stringBuffer.setLength(0);
		this.stringBuffer.append(nameToken.text);
		this.stringBuffer.append(strings[1]);
		String name = this.stringBuffer.toString();
		// The display name is the method name plus the second stored constant; the buffer is then
		// cleared and refilled with the real signature.
		SignatureNode signatureNode = new SignatureNode(this.stringBuffer, this.document.getClassName(), name, this.document.getFileName(), nameToken.position, startToken.position, endToken.position);
		this.stringBuffer.setLength(0);
		this.stringBuffer.append(nameToken.text);
		this.stringBuffer.append('(');
		Token next = nameToken.next;
		Token token = null;
		// Parameters are read only when a left parenthesis directly follows the name; otherwise
		// the signature closes at once as name().
		if (next != null && next.kind == ExpressionParser.LPAREN) {
			token = next.next;
		}
		// Collects the parameter type names between the brackets into a signature string.
		boolean typeRead = false;
		// typeRead keeps only the first type word of each segment, so parameter names are skipped.
		// For example, foo(String s, java.util.List l) gives foo(String,java.util.List), and
		// String[] a gives String[]. Token kinds not handled here add no text.
		while (true) {
			if (token != null && token.kind != ExpressionParser.RPAREN) {
				if (token.kind != ExpressionParser.COMMA) {
					if (token.kind != ExpressionParser.LBRACKET) {
						if (token.kind != ExpressionParser.RBRACKET) {
							if ((token.kind == 14 || token.kind == 16 || token.kind == 19 || token.kind == 25 || token.kind == 32 || token.kind == 39 || token.kind == 41 || token.kind == 50) && !typeRead) {
								typeRead = true;
								this.stringBuffer.append(token.text);
							} else if (token.kind == ExpressionParser.IDENTIFIER && !typeRead) {
								typeRead = true;
								this.stringBuffer.append(token.text);
							} else if (token.kind == ExpressionParser.DOT) {
								// A dot reopens the segment, so the next word of a qualified name
								// is kept.
								typeRead = false;
								this.stringBuffer.append('.');
							}
						} else {
							this.stringBuffer.append(']');
						}
					} else {
						this.stringBuffer.append('[');
					}
				} else {
					this.stringBuffer.append(',');
					typeRead = false;
				}
				token = token.next;
			} else {
				// Reaching the closing parenthesis or running out of tokens both end the
				// signature, after which the slot group's items are built one level deeper.
				this.stringBuffer.append(')');
				signatureNode.setSignature(this.stringBuffer.toString());
				node.addSignature(signatureNode);
				buildTypedNodes(signatureNode, group.getItems(), depth + 1);
				return;
			}
		}
	}

	private final void buildMethodNodes(ChildNode node, List groups, int depth) {
		int size = groups.size();
		for (int i = 0; i < size; i++) {
			buildMethodNode(node, (SlotGroup) groups.get(i), depth);
		}
	}

	private final void addTail(Token headToken) {
		if (headToken == null) {
			return;
		}
		this.stringBuffer.setLength(0);
		Token token = headToken;
		while (true) {
			Token nextToken = token.next;
			token = nextToken;
			// Collects identifiers and dots after the head token, so head, a, ., b, ; yields
			// header "a.b". Any other token or the end of the list stops collection, and the
			// header is set even when nothing was collected.
			if (nextToken == null || token.kind == ExpressionParser.SEMICOLON || token.kind != ExpressionParser.IDENTIFIER && token.kind != ExpressionParser.DOT) {
				this.root.setHeader(new NamedIndex(this.stringBuffer.toString(), headToken.position));
				return;
			}
			this.stringBuffer.append(token.text);
		}
	}
}
