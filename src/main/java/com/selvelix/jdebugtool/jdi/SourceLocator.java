/*
 * Maps a debug location to a source file. The type name becomes a package directory plus a file
 * name, and each candidate path is probed in the directories held by SourcePathList. One
 * StringBuffer is reused by the lookup methods and by deriveFileName, so each path is copied to a
 * String before the next step resets the buffer. An ignore list lets findSourceFileExcluding
 * refuse paths before any disk probe. Adding, removing and clearing directories are forwarded to
 * SourcePathList, whose outcome comes back through the returned flag and the output buffer.
 */
package com.selvelix.jdebugtool.jdi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class SourceLocator {

	/**
	 * Filled once when the class loads and read only by index. Entry 0 prefixes the unknown-id
	 * message, 1 is appended to a bare class name as the file suffix, 2 is compared with input,
	 * and 3 and 4 wrap echoed input.
	 */
	private static String constants[];
	static {
	    String obfuscated[] = {
	        "", "", "", "",
	        ""
	    };

	    // decode the XOR-masked string constants
	    for (int strIdx = 0; strIdx < obfuscated.length; strIdx++)
	    {
	        char chars[] = obfuscated[strIdx].toCharArray();

	        for (int charIdx = 0, len = chars.length; charIdx < len; charIdx++)
	        {
	            switch (charIdx % 5)
	            {
	                case 0:
	                    chars[charIdx] ^= 0x02;
	                    break;
	                case 1:
	                    chars[charIdx] ^= 0x0F;
	                    break;
	                case 2:
	                    chars[charIdx] ^= 0x6A;
	                    break;
	                case 3:
	                    chars[charIdx] ^= 0x15;
	                    break;
	                default:
	                    chars[charIdx] ^= 0x1B;
	                    break;
	            }
	        }

	        obfuscated[strIdx] = new String(chars).intern();
	    }

	    SourceLocator.constants = obfuscated;
	}
	
	
	
    /**
     * Relative paths that findSourceFileExcluding will not resolve; addIgnoredPath keeps this list
     * free of duplicates.
     */
    private final List ignoredPaths; // Collection< String >
    private final StringBuffer builder;
    private final SourcePathList pathList;


    SourceLocator(final ValueListener listener) {
        this.builder = new StringBuffer();
        this.ignoredPaths = new ArrayList(30);
        this.pathList = new SourcePathList(listener);
    }


    final boolean addPath(final StringBuffer output, final String input) {
        return pathList.addPath(output, input);
    }


    /**
     * removePath returns true only when no directory has that id; only then are the id and '!'
     * appended after constants[0], and true returned.
     */
    final boolean appendUnmatched(final StringBuffer output, final int pathId) {
        final boolean isUnknownId = pathList.removePath(pathId);

        if (isUnknownId) {
            output
                .append(SourceLocator.constants[0])
                .append(pathId)
                .append('!');

            return true;
        }

        return false;
    }


    final boolean processInput(final StringBuffer output, final String input) {
        // Input other than constants[2] is echoed between constants[4] and constants[3] and true
        // is returned; an exact match clears all directories and returns false.
        final boolean isAddingPath = !input.equals(SourceLocator.constants[2]);

        if (isAddingPath) {
            output.append(SourceLocator.constants[4] + input + SourceLocator.constants[3]);
        } else {
            pathList.clear();
        }

        return isAddingPath;
    }


    /**
     * Returns a source file matching the given location, if it is found
     * among the registered directories.
     * Returns null if not found.
     *
     * @param location the location to find a source file for.
     * @return the source file, or null if not found.
     */
    final File findSourceFile(final SourceLocation location) {
        if (location == null) {
            return null;
        }

        final String fileName = location.getFileName();
        final String className = location.getTypeName();

        if (className == null) {
            return null;
        }

        // With no file name in the location, the name is derived from the simple class name. For
        // example, type a.b.C gives a/b/C followed by constants[1] on a platform whose separator
        // is '/'.
        final String shortName = deriveFileName(className, fileName);
        final String relativeSourcePath = packagePath(className);

        builder.setLength(0);
        builder.append(relativeSourcePath);
        builder.append(File.separatorChar);
        builder.append(shortName);

        final String sourcePath = builder.toString();
        // The first probe uses the location's own file name, and the first directory that holds it
        // wins.
        final File returnFile = pathList.findFile(sourcePath);

        if (returnFile != null) {
            return returnFile;
        }

        if (shortName == null) {
            return null;
        }

        // The second probe uses the name derived from the class alone. For example, file Util.java
        // for type a.b.Helper first tries a/b/Util.java and then a/b/Helper plus the suffix.
        final String defaultShortName = deriveFileName(className, null);

        builder.setLength(0);
        builder.append(relativeSourcePath);
        builder.append(File.separatorChar);
        builder.append(defaultShortName);

        final String defaultSourcePath = builder.toString();

        // When both candidates are the same string, as happens when the location gave no file
        // name, the failed probe is not repeated.
        if (sourcePath.equals(defaultSourcePath)) {
            return null;
        }

        return pathList.findFile(defaultSourcePath);
    }


    final File findSourceFileExcluding(final SourceLocation location) {
        if (location == null) {
            return null;
        }

        final String className = location.getTypeName();

        if (className == null) {
            return null;
        }

        final String fileName = location.getFileName();
        final String shortName = deriveFileName(className, fileName);
        final String relativeSourcePath = packagePath(className);

        builder.setLength(0);
        builder.append(relativeSourcePath);
        builder.append(File.separatorChar);
        builder.append(shortName);

        final String sourcePath = builder.toString();
        final String defaultShortName = deriveFileName(className, null);

        builder.setLength(0);
        builder.append(relativeSourcePath);
        builder.append(File.separatorChar);
        builder.append(defaultShortName);

        final String defaultSourcePath = builder.toString();

        // Both candidate paths are checked against the ignore list by exact match before touching
        // the disk, so a listed path gives null even if the file exists.
        for (int idx = 0, len = ignoredPaths.size(); idx < len; idx++) {
            final String ignoredPath = (String) ignoredPaths.get(idx);

            if (ignoredPath.equals(sourcePath) || ignoredPath.equals(defaultSourcePath)) {
                return null;
            }
        }

        final File returnFile = pathList.findFile(sourcePath);

        if (returnFile != null) {
            return returnFile;
        }

        if (sourcePath.equals(defaultSourcePath)) {
            return null;
        }

        return pathList.findFile(defaultSourcePath);
    }


    /**
     * A linear scan keeps duplicates out, so removeIgnoredPath needs to drop only one match.
     */
    final void addIgnoredPath(final String path) {
        for (int idx = 0, len = ignoredPaths.size(); idx < len; idx++) {
            final String ignoredPath = (String) ignoredPaths.get(idx);

            if (ignoredPath.equals(path)) {
                return;
            }
        }

        ignoredPaths.add(path);
    }


    final void removeIgnoredPath(final String path) {
        for (int idx = 0, len = ignoredPaths.size(); idx < len; idx++) {
            final String ignoredPath = (String) ignoredPaths.get(idx);

            // Removes the first equal entry and stops; a path that is not listed is a no-op.
            if (ignoredPath.equals(path)) {
                ignoredPaths.remove(idx);

                return;
            }
        }
    }


    final void clearIgnoredPaths() {
        ignoredPaths.clear();
    }


    /**
     * If filename not provided, derive one from the class name
     *
     * @return the name of the source file for this location.
     */
    private String deriveFileName(final String className, String fileName) {
        // Only the last '.' is split on, so a name such as a.b.Outer$Inner keeps its '$' part in
        // the file name; a name with no dot is used whole.
        final int idx = className.lastIndexOf('.');

        if (fileName == null) {
            final String baseName = idx >= 0 ?
                    className.substring(idx + 1) :
                    className;

            // Resetting the shared buffer here is why callers turn their own path into a String
            // before calling this method again.
            builder.setLength(0);
            builder.append(baseName);
            builder.append(SourceLocator.constants[1]);

            fileName = builder.toString();
        }

        return fileName;
    }


    /**
     * Turns the package part of a class name into a relative directory path.
     */
    private String packagePath(final String className) {
        // A class without a package yields an empty base path, so the joined path then starts with
        // the separator, for example separator + Main + suffix.
        final int idx = className.lastIndexOf('.');
        final String basePath = (idx >= 0) ?
                className.substring(0, idx) :
                "";

        return basePath.replace('.', File.separatorChar);
    }

}
