package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

// A class in the source outline: its lines, its member classes and its methods (SignatureNodes, which hold the
// anonymous and local classes declared in them). Once named (update), it maps a source line to its class and method.
public final class ChildNode {
    private final String simpleName;
    private String name;
    private final int depth;
    private final int nameLine;
    private final int startLine;
    private final int endLine;
    private final boolean nested;
    private final boolean anonymous;
    private final boolean local;
    private final List childNodes = new ArrayList();
    private final List signatureNodes = new ArrayList();
    private ChildNode parent;
    private String packageName;

    ChildNode(DebugSession owner, String name, int depth, int nameLine, int startLine, int endLine, boolean nested,
            boolean anonymous, boolean local) {
        this.simpleName = name;
        this.name = name;
        this.depth = depth;
        this.nameLine = nameLine;
        this.startLine = startLine;
        this.endLine = endLine;
        this.nested = nested;
        this.anonymous = anonymous;
        this.local = local;
    }

    final void addChild(ChildNode node) {
        childNodes.add(node);
    }

    final void addSignature(SignatureNode signature) {
        signatureNodes.add(signature);
    }

    public final List getChildNodes() {
        return childNodes;
    }

    public final List getSignatureNodes() {
        return signatureNodes;
    }

    // the class name as the VM knows it, once named
    public final String getName() {
        return name;
    }

    final void setParent(ChildNode node) {
        parent = node;
    }

    final boolean containsLine(int line) {
        return startLine <= line && line <= endLine;
    }

    // Links the member classes under this one to it.
    final void refresh(ChildNode top) {
        int size = childNodes.size();
        for (int i = 0; i < size; i++) {
            ChildNode child = (ChildNode) childNodes.get(i);
            child.setParent(this);
            child.refresh(top);
        }
    }

    final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    // Names this class as the compiler does: a top-level class after its package, a member class after the class
    // around it; anonymous classes of its methods are numbered from first.
    final void update(String outer, int first) {
        if (nested) {
            name = outer + '$' + simpleName;
        } else {
            name = outer == null || outer.length() == 0 ? simpleName : outer + '.' + simpleName;
        }
        updateInner(first);
    }

    // An anonymous class is the number-th of the class around it; a local class is named after its number too.
    final void numberEntries(String outer, int number) {
        name = outer + '$' + number + (local ? simpleName : "");
        updateInner(1);
    }

    private final void updateInner(int first) {
        int number = first;
        int size = signatureNodes.size();
        for (int i = 0; i < size; i++) {
            number = ((SignatureNode) signatureNodes.get(i)).numberEntries(name, number);
        }
        size = childNodes.size();
        for (int i = 0; i < size; i++) {
            ((ChildNode) childNodes.get(i)).update(name, 1);
        }
    }

    // The class that a source line belongs to, or with method the signature of its method ("name(type,type)");
    // null when the line is outside this class (or, with method, outside the methods of its class).
    final String findValue(int line, boolean method) {
        if (!containsLine(line)) {
            return null;
        }
        int size = childNodes.size();
        for (int i = 0; i < size; i++) {
            ChildNode child = (ChildNode) childNodes.get(i);
            if (child.containsLine(line)) {
                return child.findValue(line, method);
            }
        }
        size = signatureNodes.size();
        for (int i = 0; i < size; i++) {
            SignatureNode signature = (SignatureNode) signatureNodes.get(i);
            if (signature.hasSubMatch(line) || !signature.lacksLineMatch(line)) {
                return signature.findValue(line, method);
            }
        }
        if (!method) {
            return name;
        }
        for (int i = 0; i < size; i++) {
            SignatureNode signature = (SignatureNode) signatureNodes.get(i);
            if (signature.containsLine(line)) {
                return signature.toString();
            }
        }
        return null;
    }

    public final String describe(int line, boolean method) {
        return findValue(line, method);
    }

    // The method of the class named by rest (the part after this class's name, null for this class itself)
    // whose name and parameter types are args.
    final SignatureNode findChild(String rest, String[] args) {
        int size = signatureNodes.size();
        if (rest == null) {
            for (int i = 0; i < size; i++) {
                SignatureNode signature = (SignatureNode) signatureNodes.get(i);
                if (signature.matches(args)) {
                    return signature;
                }
            }
            return null;
        }
        int index = rest.indexOf('$');
        String head = index > 0 ? rest.substring(0, index) : rest;
        String tail = index > 0 && index + 1 < rest.length() ? rest.substring(index + 1) : null;
        int count = childNodes.size();
        for (int i = 0; i < count; i++) {
            ChildNode child = (ChildNode) childNodes.get(i);
            if (child.simpleName.equals(head)) {
                return child.findChild(tail, args);
            }
        }
        for (int i = 0; i < size; i++) {
            SignatureNode found = ((SignatureNode) signatureNodes.get(i)).findChild(name, rest, args);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final SignatureNode dispatch(String rest, String[] args) {
        return findChild(rest, args);
    }

    final void print() {
        for (int i = 0; i < depth; i++) {
            System.out.print("   ");
        }
        System.out.println(name + " [" + nameLine + ',' + startLine + '-' + endLine + ']'
                + (anonymous ? " anonymous" : local ? " local" : "") + (parent == null && packageName != null ? " in " + packageName : ""));
        int size = signatureNodes.size();
        for (int i = 0; i < size; i++) {
            ((SignatureNode) signatureNodes.get(i)).print(depth + 1);
        }
        size = childNodes.size();
        for (int i = 0; i < size; i++) {
            ((ChildNode) childNodes.get(i)).print();
        }
    }

    final void dump() {
        print();
    }

    public final int getLineNumber() {
        return nameLine;
    }
}
