package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

// A class in the source outline: its name token, the tokens where it starts and ends, its methods
// (one SlotGroup each) and its member classes. A "method" entry is an anonymous class (a local class is not).
final class ItemEntry {
    private final Token nameToken;
    private final Token startToken;
    private Token endToken;
    private final boolean method;
    private final List slotGroups = new ArrayList();
    private final List childEntries = new ArrayList();

    ItemEntry(Token nameToken, Token startToken, boolean method) {
        this.nameToken = nameToken;
        this.startToken = startToken;
        this.method = method;
    }

    final Token getNameToken() {
        return nameToken;
    }

    final Token getStartToken() {
        return startToken;
    }

    final Token getEndToken() {
        return endToken;
    }

    final void setEndToken(Token token) {
        endToken = token;
    }

    final boolean isMethod() {
        return method;
    }

    final List getSlotGroups() {
        return slotGroups;
    }

    final List getChildEntries() {
        return childEntries;
    }
}
