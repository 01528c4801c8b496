package com.selvelix.jdebugtool.jdi;

import com.selvelix.jdebugtool.ui.SourceDocument;

import java.util.List;

public final class TreeBuilder {
	private StringBuffer stringBuffer = new StringBuffer();
	private DebugSession context;
	private ScopeNode root;
	private SourceDocument opts;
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

	public void reset() {
		this.root = null;
		this.opts = null;
		this.stringBuffer = null;
		this.context = null;
	}

	public final ScopeNode getOutput() {
		return this.root;
	}

	public final String parse(String expr, SourceDocument options) {
		this.opts = options;
		this.root = new ScopeNode(this.context);
		ConditionParser parser = new ConditionParser();
		String parseResult = parser.parse(expr);
		if (parseResult != null) {
			return parseResult;
		}
		ParseResult parse = parser.getResult();
		addTail(parse.getNode());
		addLabels(parse.getChildren());
		buildNodes((ChildNode) null, parse.getArgs(), 0);
		this.root.refresh();
		parser.reset();
		return null;
	}

	private final void buildNode(ChildNode parent, ItemEntry entry, int v) {
		Token dToken = entry.getNameToken();
		Token tToken = entry.getStartToken();
		Token sToken = entry.getEndToken();
		ChildNode node = new ChildNode(this.context, dToken.text, v, dToken.position, tToken.position, sToken.position, parent == null ? false : true, false, false);
		buildMethodNodes(node, entry.getSlotGroups(), v);
		if (parent != null) {
			parent.addChild(node);
		} else {
			this.root.addChild(node);
		}
		buildNodes(node, entry.getChildEntries(), v + 1);
	}

	private final void buildNodes(ChildNode parent, List entries, int v) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			buildNode(parent, (ItemEntry) entries.get(i), v);
		}
	}

	private final void addLabels(List tokens) {
		this.root.addEntry(new NamedIndex(strings[0], 0));
		int size = tokens.size();
		for (int i = 0; i < size; i++) {
			Token labelToken = (Token) tokens.get(i);
			if (labelToken != null && labelToken.kind == 37) {
				this.stringBuffer.setLength(0);
				Token token = labelToken;
				while (true) {
					Token nextToken = token.next;
					token = nextToken;
					if (nextToken != null) {
						if (token.kind == 85) {
							this.root.addEntry(new NamedIndex(this.stringBuffer.toString(), labelToken.position));
							break;
						} else if (token.kind != 76 && token.kind != 87 && token.kind != 105) {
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

	private final void buildTypedNode(SignatureNode signatureNode, ItemEntry itemEntry, int v) {
		boolean fMethod = itemEntry.isMethod();
		Token dToken = itemEntry.getNameToken();
		Token tToken = itemEntry.getStartToken();
		Token sToken = itemEntry.getEndToken();
		ChildNode node = new ChildNode(this.context, dToken.text, v, dToken.position, tToken.position, sToken.position, true, fMethod, fMethod ? false : true);
		buildMethodNodes(node, itemEntry.getSlotGroups(), v);
		if (fMethod) {
			signatureNode.addSubEntry(node);
		} else {
			signatureNode.addLineEntry(node);
		}
		buildNodes(node, itemEntry.getChildEntries(), v + 1);
	}

	private final void buildTypedNodes(SignatureNode signatureNode, List entries, int v) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			buildTypedNode(signatureNode, (ItemEntry) entries.get(i), v);
		}
	}

	private final void buildMethodNode(ChildNode node, SlotGroup group, int v) {
		if (node == null) {
			return;
		}
		Token sToken = group.getThird();
		Token dToken = group.getFirst();
		Token tToken = group.getSecond();
		this.stringBuffer.setLength(0);
		this.stringBuffer.append(sToken.text);
		this.stringBuffer.append(strings[1]);
		String str = this.stringBuffer.toString();
		SignatureNode signatureNode = new SignatureNode(this.stringBuffer, this.opts.getClassName(), str, this.opts.getFileName(), sToken.position, dToken.position, tToken.position);
		this.stringBuffer.setLength(0);
		this.stringBuffer.append(sToken.text);
		this.stringBuffer.append('(');
		Token next = sToken.next;
		Token token = null;
		if (next != null && next.kind == 79) {
			token = next.next;
		}
		// Collects the parameter type names between the brackets into a signature string.
		boolean flag = false;
		while (true) {
			if (token != null && token.kind != 80) {
				if (token.kind != 86) {
					if (token.kind != 83) {
						if (token.kind != 84) {
							if ((token.kind == 14 || token.kind == 16 || token.kind == 19 || token.kind == 25 || token.kind == 32 || token.kind == 39 || token.kind == 41 || token.kind == 50) && !flag) {
								flag = true;
								this.stringBuffer.append(token.text);
							} else if (token.kind == 76 && !flag) {
								flag = true;
								this.stringBuffer.append(token.text);
							} else if (token.kind == 87) {
								flag = false;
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
					flag = false;
				}
				Token nextToken = token.next;
				token = nextToken;
			} else {
				this.stringBuffer.append(')');
				signatureNode.setSignature(this.stringBuffer.toString());
				node.addSignature(signatureNode);
				buildTypedNodes(signatureNode, group.getItems(), v + 1);
				return;
			}
		}
	}

	private final void buildMethodNodes(ChildNode node, List groups, int v) {
		int size = groups.size();
		for (int i = 0; i < size; i++) {
			buildMethodNode(node, (SlotGroup) groups.get(i), v);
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
			if (nextToken == null || token.kind == 85 || token.kind != 76 && token.kind != 87) {
				this.root.setHeader(new NamedIndex(this.stringBuffer.toString(), headToken.position));
				return;
			}
			this.stringBuffer.append(token.text);
		}
	}
}
