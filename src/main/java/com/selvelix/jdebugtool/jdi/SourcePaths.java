package com.selvelix.jdebugtool.jdi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class SourcePaths {

	SourcePaths(ValueListener listener) {
		this.listener = listener;
	}

	final boolean addPath(StringBuffer strBuf, String path) {

		int count = this.paths.size();

		for (int i = 0; i < count; ++i) {
			String current = (String) this.paths.get(i);
			if (current.equals(path)) {
				strBuf.append(marker);
				return false;
			}
		}

		int pathId = this.nextId;
		this.nextId = pathId + 1;

		this.ids.add(new Integer(pathId));
		this.paths.add(path);

		this.listener.onSourcePathAdded(pathId, path);

		return false;
	}

	final boolean removePath(int pathId) {

		int count = this.paths.size();

		for (int i = 0; i < count; ++i) {

			int current = ((Integer) this.ids.get(i)).intValue();
			if (pathId == current) {

				this.ids.remove(i);
				this.paths.remove(i);

				this.listener.onSourcePathRemoved(pathId);

				return false;
			}
		}

		return true;
	}

	final void clear() {

		this.ids.clear();
		this.paths.clear();

		this.listener.onSourcePathsCleared();
	}

	final File findFile(String name) {

		int count = this.paths.size();

		for (int i = 0; i < count; ++i) {

			this.buffer.setLength(0);
			String path = (String) this.paths.get(i);
			this.buffer.append(path);

			if (!path.endsWith(java.io.File.separator)) {
				this.buffer.append(java.io.File.separatorChar);
			}

			this.buffer.append(name);

			File file = new File(this.buffer.toString());
			if (file.exists())
				return file;
		}

		return null;
	}

	private final StringBuffer buffer = new StringBuffer();
	private final List paths = new ArrayList(10);
	private final List ids = new ArrayList(10);
	private ValueListener listener;
	private int nextId;
	private static String marker;

	static {

		char[] marker$db = "\u007c\u0004\u001e\u0072\u0018\u0041\u001e\u001e\u0031\u0008\u0047\u001e\u0002\u0072\u0015\u005b\u004c\u0012\u003c\\\\\u0004\u001e\u0072\u000f\u0047\u0019\u0009\u0031\u0019\u0008\u001c\u001a\u0026\u0014\u0008\r\u0017\u0020\u0019\u0049\u0008\u0002".toCharArray(); // "The directory is in the source path already"
		int marker$len = marker$db.length;
		for (int marker$i = 0; marker$i < marker$len; marker$i++) {
			int marker$key;
			switch (marker$i % 5) {
			case 0:
				marker$key = 40;
				break;
			case 1:
				marker$key = 108;
				break;
			case 2:
				marker$key = 123;
				break;
			case 3:
				marker$key = 82;
				break;
			default:
				marker$key = 124;
				break;
			}
			marker$db[marker$i] = (char) (marker$db[marker$i] ^ marker$key);
		}
		marker = String.valueOf(marker$db).intern();
	}
}
