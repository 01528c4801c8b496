package com.selvelix.jdebugtool.jdi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Enumerate directories in the path the source locator searches for sources
 */
final class SourcePathList {

    private final StringBuffer scratch;
    private final List names; // Collection< String >
    private final List ids; // Collection< Integer >
    private ValueListener listener;
    private int nextId;

    private static String constant;
	static {
	    String holder = "";
	    char buffer[] = holder.toCharArray();

	    // decode the XOR-masked string constant
	    for (int idx = 0, len = buffer.length; idx < len; idx++)
	    {
	        switch (idx % 5)
	        {
	            case 0:
	                buffer[idx] ^= 0x6F;
	                break;
	            case 1:
	                buffer[idx] ^= 0x3C;
	                break;
	            case 2:
	                buffer[idx] ^= 0x21;
	                break;
	            case 3:
	                buffer[idx] ^= 0x16;
	                break;
	            default:
	                buffer[idx] ^= 0x0E;
	                break;
	        }
	    }

	    holder = new String(buffer).intern();

	    SourcePathList.constant = holder;
	}


    SourcePathList(final ValueListener listener) {
        this.scratch = new StringBuffer();
        this.ids     = new ArrayList(10);
        this.names   = new ArrayList(10);
        this.listener   = listener;
    }


    final boolean addPath(final StringBuffer output, final String path) {

        // check that the list does not already contain the path
        for (int idx = 0, len = names.size(); idx < len; idx++) {
            final String entry = (String) names.get(idx);

            if (entry.equals(path)) {
                output.append(SourcePathList.constant);

                return false;
            }
        }

        final int idx = nextId++;

        ids.add(new Integer(idx));
        names.add(path);

        listener.onSourcePathAdded(idx, path);

        return false;
    }


    final boolean removePath(final int pathId) {

        for (int idx = 0, len = names.size(); idx < len; idx++) {
            final int existingId = ((Integer) ids.get(idx)).intValue();

            if (pathId == existingId) {
                ids.remove(idx);
                names.remove(idx);

                listener.onSourcePathRemoved(pathId);

                return false;
            }
        }

        return true;
    }


    final void clear() {
        ids.clear();
        names.clear();

        listener.onSourcePathsCleared();
    }


    /**
     * Given a relative path, derived from the fully qualified classname, look for
     * an existing file with that path below one of the registered directories.
     *
     * @param relativePath  the relative pathname (foo/bar/buzz.java) for this location
     * @return the existing file, or null if none of the directories contains it.
     */
    final File findFile(final String relativePath) {
        int idx = 0;
        int len = names.size();

        for (; idx < len; idx++) {
            scratch.setLength(0);

            final String path = (String) names.get(idx);

            scratch.append(path);

            if (!path.endsWith(File.separator)) {
                scratch.append(File.separatorChar);
            }

            scratch.append(relativePath);

            final File sourceFile = new File(scratch.toString());

            if (sourceFile.exists()) {
                return sourceFile;
            }
        }

        return null;
    }

}
