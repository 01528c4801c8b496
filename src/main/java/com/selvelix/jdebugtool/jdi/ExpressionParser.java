package com.selvelix.jdebugtool.jdi;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Reads a Java source into its outline: the package, the imports, and the classes (nested, local and anonymous ones too)
// with their methods and line ranges. Method bodies are only scanned for the classes declared in them.
final class ExpressionParser {
    // token kinds; TreeBuilder reads the primitive types, import, identifier and the separators
    static final int EOF = 0;
    static final int OTHER = 1;
    static final int CLASS = 20;
    static final int ENUM = 27;
    static final int IMPORT = 37;
    static final int INTERFACE = 40;
    static final int NEW = 43;
    static final int PACKAGE = 45;
    static final int LITERAL = 65;
    static final int IDENTIFIER = 76;
    static final int LPAREN = 79;
    static final int RPAREN = 80;
    static final int LBRACE = 81;
    static final int RBRACE = 82;
    static final int LBRACKET = 83;
    static final int RBRACKET = 84;
    static final int SEMICOLON = 85;
    static final int COMMA = 86;
    static final int DOT = 87;
    static final int AT = 88;
    static final int ASSIGN = 89;
    static final int LT = 90;
    static final int STAR = 105;
    static final int GT = 124;

    // the keywords, kinds 13 and on (boolean 14, byte 16, char 19, double 25, float 32, int 39, long 41, short 50)
    private static final String[] KEYWORDS = {"abstract", "boolean", "break", "byte", "case", "catch", "char", "class",
            "const", "continue", "default", "do", "double", "else", "enum", "extends", "false", "final", "finally",
            "float", "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
            "new", "null", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
            "super", "switch", "synchronized", "this", "throw", "throws", "transient", "true", "try", "void",
            "volatile", "while"};
    private static final Map kinds = new HashMap();
    // the separators, kinds LPAREN and on
    private static final String SEPARATORS = "(){}[];,.@=<";
    static {
        for (int i = 0; i < KEYWORDS.length; i++) {
            kinds.put(KEYWORDS[i], Integer.valueOf(13 + i));
        }
        kinds.put("assert", Integer.valueOf(OTHER));
    }

    private final ExpressionSource source;
    private final StringBuffer text = new StringBuffer();
    private Token tok;
    private Token prev;

    ExpressionParser(Reader reader) {
        this.source = new ExpressionSource(reader);
    }

    final ParseResult parse() throws ParseException {
        try {
            tok = tokenize();
        } catch (IOException e) {
            throw new ParseException(e.getMessage());
        }
        Token packageToken = null;
        List imports = new ArrayList();
        List types = new ArrayList();
        Token start = tok;
        while (tok.kind == AT) {
            skipAnnotation();
        }
        if (tok.kind == PACKAGE) {
            packageToken = tok;
            skipPast(SEMICOLON);
        } else {
            tok = start;
        }
        while (tok.kind == IMPORT || tok.kind == SEMICOLON) {
            if (tok.kind == IMPORT) {
                imports.add(tok);
            }
            skipPast(SEMICOLON);
        }
        while (tok.kind != EOF) {
            if (tok.kind == SEMICOLON) {
                advance();
                continue;
            }
            start = tok;
            while (!isTypeStart()) {
                if (tok.kind == AT) {
                    skipAnnotation();
                } else if (tok.kind == EOF || tok.kind == LBRACE || tok.kind == RBRACE || tok.kind == LPAREN
                        || tok.kind == SEMICOLON) {
                    throw error("class, interface or enum expected");
                } else {
                    advance();
                }
            }
            types.add(typeDeclaration(start, false));
        }
        return new ParseResult(source, packageToken, imports, types);
    }

    // class, interface, enum, @interface or record (a record only where its name and "(" or "<" follow)
    private final boolean isTypeStart() {
        return tok.kind == CLASS || tok.kind == INTERFACE || tok.kind == ENUM
                || tok.kind == AT && tok.next.kind == INTERFACE
                || tok.kind == IDENTIFIER && tok.text.equals("record") && tok.next.kind == IDENTIFIER
                && (tok.next.next.kind == LPAREN || tok.next.next.kind == LT);
    }

    // tok is at the keyword of a type declaration that starts at start
    private final ItemEntry typeDeclaration(Token start, boolean anonymous) throws ParseException {
        boolean isEnum = tok.kind == ENUM;
        if (tok.kind == AT) {
            advance();
        }
        advance();
        if (tok.kind != IDENTIFIER) {
            throw error("identifier expected");
        }
        ItemEntry entry = new ItemEntry(tok, start, anonymous);
        advance();
        while (tok.kind != LBRACE) {
            if (tok.kind == EOF || tok.kind == SEMICOLON || tok.kind == RBRACE) {
                throw error("'{' expected");
            }
            if (tok.kind == LPAREN) {
                skipParens();
            } else {
                advance();
            }
        }
        advance();
        entry.setEndToken(typeBody(entry, isEnum));
        return entry;
    }

    // tok is just after the '{' of a class body; returns its '}'
    private final Token typeBody(ItemEntry entry, boolean isEnum) throws ParseException {
        if (isEnum) {
            skipUntilSemicolon();
        }
        while (tok.kind != RBRACE) {
            if (tok.kind == EOF) {
                throw error("'}' expected");
            }
            if (tok.kind == SEMICOLON) {
                advance();
            } else {
                member(entry);
            }
        }
        Token end = tok;
        advance();
        return end;
    }

    // one field, method, initializer or member class
    private final void member(ItemEntry entry) throws ParseException {
        Token start = tok;
        Token name = null;
        while (true) {
            if (isTypeStart()) {
                entry.getChildEntries().add(typeDeclaration(start, false));
                return;
            }
            switch (tok.kind) {
            case AT:
                skipAnnotation();
                name = null;
                break;
            case IDENTIFIER:
                name = tok;
                advance();
                break;
            case LT:
                skipTypeArguments();
                name = null;
                break;
            case LPAREN:
                if (name == null) {
                    throw error("identifier expected");
                }
                method(entry, start, name);
                return;
            case LBRACE:
                block(null);
                return;
            case ASSIGN:
                skipUntilSemicolon();
                return;
            case SEMICOLON:
                advance();
                return;
            case RBRACE:
            case EOF:
                throw error("';' expected");
            default:
                name = null;
                advance();
                break;
            }
        }
    }

    // tok is at the '(' after the name of a method or constructor
    private final void method(ItemEntry entry, Token start, Token name) throws ParseException {
        SlotGroup group = new SlotGroup();
        group.setThird(name);
        skipParens();
        Token end = null;
        while (end == null) {
            if (tok.kind == LBRACE) {
                end = block(group);
            } else if (tok.kind == SEMICOLON) {
                end = tok;
                advance();
            } else if (tok.text.equals("default")) {
                // the default value of an annotation element
                skipUntilSemicolon();
                end = prev;
            } else if (tok.kind == EOF || tok.kind == RBRACE) {
                throw error("'{' expected");
            } else {
                advance();
            }
        }
        group.setFirstAndSecond(start, end);
        entry.getSlotGroups().add(group);
    }

    // tok is at a '{'; returns the '}' that closes it. With a group, the classes declared in the block go to it.
    private final Token block(SlotGroup group) throws ParseException {
        Map anonymous = new HashMap();
        int depth = 0;
        while (true) {
            Token t = tok;
            if (t.kind == EOF) {
                throw error("'}' expected");
            } else if (t.kind == RBRACE) {
                advance();
                if (--depth == 0) {
                    return t;
                }
            } else if (t.kind == LBRACE && anonymous.containsKey(t)) {
                // an anonymous class body; it starts after its '{', the line of its "new" belongs to the block
                advance();
                ItemEntry entry = new ItemEntry((Token) anonymous.get(t), tok, true);
                entry.setEndToken(typeBody(entry, false));
                group.getItems().add(entry);
            } else if (t.kind == LBRACE) {
                depth++;
                advance();
            } else if (group != null && t.kind == NEW) {
                advance();
                Token name = null;
                while (tok.kind == IDENTIFIER || tok.kind == DOT || tok.kind == LT || tok.kind == AT) {
                    if (tok.kind == IDENTIFIER) {
                        name = tok;
                    }
                    if (tok.kind == LT) {
                        skipTypeArguments();
                    } else if (tok.kind == AT) {
                        skipAnnotation();
                    } else {
                        advance();
                    }
                }
                Token close = name == null || tok.kind != LPAREN ? null : closingParen(tok);
                if (close != null && close.next.kind == LBRACE) {
                    anonymous.put(close.next, name);
                }
            } else if (group != null && (prev == null || prev.kind != DOT) && isTypeStart()) {
                group.getItems().add(typeDeclaration(t, false));
            } else {
                advance();
            }
        }
    }

    private final Token closingParen(Token open) throws ParseException {
        int depth = 0;
        for (Token t = open; t.kind != EOF; t = t.next) {
            if (t.kind == LPAREN) {
                depth++;
            } else if (t.kind == RPAREN && --depth == 0) {
                return t;
            }
        }
        throw error("')' expected");
    }

    // tok is at a '('; goes past its ')'
    private final void skipParens() throws ParseException {
        tok = closingParen(tok);
        advance();
    }

    private final void skipTypeArguments() throws ParseException {
        int depth = 0;
        do {
            if (tok.kind == EOF) {
                throw error("'>' expected");
            }
            if (tok.kind == LT) {
                depth++;
            } else if (tok.kind == GT) {
                depth--;
            }
            advance();
        } while (depth > 0);
    }

    private final void skipAnnotation() throws ParseException {
        advance();
        while (tok.kind == IDENTIFIER || tok.kind == DOT) {
            advance();
        }
        if (tok.kind == LPAREN) {
            skipParens();
        }
    }

    // goes past the next ';' outside brackets and braces, or up to a '}' that closes the enclosing braces
    private final void skipUntilSemicolon() throws ParseException {
        int depth = 0;
        while (depth > 0 || tok.kind != SEMICOLON) {
            if (tok.kind == EOF) {
                throw error("';' expected");
            }
            if (tok.kind == LPAREN || tok.kind == LBRACE || tok.kind == LBRACKET) {
                depth++;
            } else if (tok.kind == RPAREN || tok.kind == RBRACE || tok.kind == RBRACKET) {
                if (depth == 0) {
                    return;
                }
                depth--;
            }
            advance();
        }
        advance();
    }

    private final void skipPast(int kind) throws ParseException {
        while (tok.kind != kind) {
            if (tok.kind == EOF) {
                throw error("';' expected");
            }
            advance();
        }
        advance();
    }

    private final void advance() {
        if (tok.kind != EOF) {
            prev = tok;
            tok = tok.next;
        }
    }

    private final ParseException error(String message) {
        return new ParseException("line " + tok.position + ": " + message);
    }

    // All tokens of the source, linked, ending with an EOF token.
    private final Token tokenize() throws IOException, ParseException {
        Token first = null;
        Token last = null;
        while (true) {
            Token t = nextToken();
            if (last == null) {
                first = t;
            } else {
                last.next = t;
            }
            last = t;
            if (t.kind == EOF) {
                return first;
            }
        }
    }

    private final Token nextToken() throws IOException, ParseException {
        while (true) {
            int c = source.peek(0);
            if (c >= 0 && Character.isWhitespace((char) c)) {
                source.read();
            } else if (c == '/' && source.peek(1) == '/') {
                while (source.peek(0) >= 0 && source.peek(0) != '\n') {
                    source.read();
                }
            } else if (c == '/' && source.peek(1) == '*') {
                int line = source.getLine();
                source.read();
                source.read();
                while (source.peek(0) != '*' || source.peek(1) != '/') {
                    if (source.read() < 0) {
                        throw new ParseException("line " + line + ": comment not closed");
                    }
                }
                source.read();
                source.read();
            } else {
                break;
            }
        }
        int line = source.getLine();
        int c = source.read();
        if (c < 0) {
            return new Token(EOF, "", line);
        }
        text.setLength(0);
        text.append((char) c);
        if (Character.isJavaIdentifierStart((char) c)) {
            while (source.peek(0) >= 0 && Character.isJavaIdentifierPart((char) source.peek(0))) {
                text.append((char) source.read());
            }
            String word = text.toString();
            Integer kind = (Integer) kinds.get(word);
            return new Token(kind == null ? IDENTIFIER : kind.intValue(), word, line);
        }
        if (Character.isDigit((char) c) || c == '.' && source.peek(0) >= 0 && Character.isDigit((char) source.peek(0))) {
            while (source.peek(0) == '.' || source.peek(0) >= 0 && Character.isJavaIdentifierPart((char) source.peek(0))) {
                text.append((char) source.read());
            }
            return new Token(LITERAL, text.toString(), line);
        }
        if (c == '"' && source.peek(0) == '"' && source.peek(1) == '"') {
            // a text block, up to the next unescaped """
            text.append((char) source.read()).append((char) source.read());
            while (source.peek(0) != '"' || source.peek(1) != '"' || source.peek(2) != '"') {
                readLiteralChar(line);
            }
            text.append((char) source.read()).append((char) source.read()).append((char) source.read());
            return new Token(LITERAL, text.toString(), line);
        }
        if (c == '"' || c == '\'') {
            while (source.peek(0) != c) {
                if (source.peek(0) == '\n') {
                    throw new ParseException("line " + line + ": literal not closed");
                }
                readLiteralChar(line);
            }
            text.append((char) source.read());
            return new Token(LITERAL, text.toString(), line);
        }
        if (c == '.' && source.peek(0) == '.' && source.peek(1) == '.') {
            text.append((char) source.read()).append((char) source.read());
            return new Token(OTHER, text.toString(), line);
        }
        int index = SEPARATORS.indexOf(c);
        if (index >= 0) {
            return new Token(LPAREN + index, text.toString(), line);
        }
        return new Token(c == '*' ? STAR : c == '>' ? GT : OTHER, text.toString(), line);
    }

    // one character of a string or char literal; an escape takes two
    private final void readLiteralChar(int line) throws IOException, ParseException {
        int c = source.read();
        if (c < 0) {
            throw new ParseException("line " + line + ": literal not closed");
        }
        text.append((char) c);
        if (c == '\\' && source.peek(0) >= 0) {
            text.append((char) source.read());
        }
    }
}
