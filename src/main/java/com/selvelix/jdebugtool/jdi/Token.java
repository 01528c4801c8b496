package com.selvelix.jdebugtool.jdi;

// One token of a Java source: its kind (ExpressionParser's kinds), its text, the line it starts on, and the token after it.
final class Token {
    int kind;
    String text;
    int position;
    Token next;

    Token(int kind, String text, int position) {
        this.kind = kind;
        this.text = text;
        this.position = position;
    }

    public final String toString() {
        return text;
    }
}
