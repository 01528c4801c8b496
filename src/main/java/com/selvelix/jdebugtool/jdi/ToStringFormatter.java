package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;

import java.util.List;

/**
 * <code>ToStringFormatter</code> is responsible for spawning a thread to invoke
 * a method on an <code>ObjectReference</code>.
 */
public class ToStringFormatter {
    //~ Instance fields --------------------------------------------------------

    private DebugSession context;
    private int sessionId;

    private static String[] encodedStrings;

    static {
        String[] decoded = new String[4];
        decoded[0] = decode("\u0041\u002d\u005d\u0058\u006c\\\u002c\u0069").intern(); // "toString"
        decoded[1] = decode("\u0074\u0030\u007c\u004d\u0067\u006e").intern(); // "Array["
        decoded[2] = decode("\u0061\u002a\u006b\u000c\u0071\u0057\u0028\u006b\u004f\u006a\u0015\u002a\u006f\u005f\u003e\u005b\u002d\u002e\u0058\u0071\u0066\u0036\u007c\u0045\u0070\u0052\u0062\u0063\u0049\u006a\u005d\u002d\u006a").intern(); // "The object has no toString method"
        decoded[3] = decode("\u005b\u0037\u0062\u0040").intern(); // "null"
        encodedStrings = decoded;
    }

    //~ Constructors -----------------------------------------------------------

    ToStringFormatter(DebugSession context, int sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            int key;

            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 30;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars);
    }

    final String formatValue(StringBuffer buff, ObjectReference object, ValueListener listener,
        String signature, String text, ValueFormatter formatter) {
        if (object == null) {
            buff.append(encodedStrings[3]);

            return null;
        }

        if (object instanceof ArrayReference) {
            ArrayReference array = (ArrayReference) object;
            long id = object.uniqueID();

            StringBuffer out = new StringBuffer();
            out.append(encodedStrings[1]);
            out.append(array.length());
            out.append(']');
            listener.onObjectTextLoaded(out.toString(),
                signature, text, id, formatter);

            return "";
        }

        List list = null;
        try {
            list = object.referenceType().methodsByName(encodedStrings[0]);
        }
        catch (ClassNotPreparedException e) {
        }
        catch (ObjectCollectedException e) {
        }

        if (list == null) {
            buff.append(encodedStrings[2]);

            return null;
        }

        Method targetMethod = null;
        int size = list.size();

        if (size == 1) {
            targetMethod = (Method) list.get(0);
        }
        else {
            for (int i = 0; i < size; i++) {
                Method method = (Method) list.get(i);
                List args = method.argumentTypeNames();
                if (args.size() == 0) {
                    targetMethod = method;
                    break;
                }
            }
        }

        if (targetMethod == null) {
            buff.append(encodedStrings[2]);

            return null;
        }

        new RemoteInvokeThread(this, context, object,
                targetMethod, listener, signature, text, formatter).start();

        return "";
    }

    final PendingString formatSnapshot(ObjectReference object) {
        if (object == null) {
            return null;
        }

        if (object instanceof ArrayReference) {
            ArrayReference array = (ArrayReference) object;
            StringBuffer out = new StringBuffer();
            out.append(encodedStrings[1]);
            out.append(array.length());
            out.append(']');

            return new PendingString(out.toString());
        }

        List list = null;
        try {
            list = object.referenceType().methodsByName(encodedStrings[0]);
        }
        catch (ClassNotPreparedException e) {
        }
        catch (ObjectCollectedException e) {
        }

        if (list == null) {
            return null;
        }

        Method targetMethod = null;
        int size = list.size();

        if (size == 1) {
            targetMethod = (Method) list.get(0);
        }
        else {
            for (int i = 0; i < size; i++) {
                Method method = (Method) list.get(i);
                List args = method.argumentTypeNames();
                if (args.size() == 0) {
                    targetMethod = method;
                    break;
                }
            }
        }

        if (targetMethod == null) {
            return null;
        }

        PendingString result = new PendingString(null);
        new RemoteInvocationThread(this, context, object, targetMethod, result)
            .start();

        return result;
    }

    static int getSessionId(ToStringFormatter formatter) {
        return formatter.sessionId;
    }
}
