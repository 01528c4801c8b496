/*
 * Keeps two lists of tracked nodes: a watch list whose entries are treated as ArrayVariable and a
 * break list treated as ObjectHierarchyView. One notifyListeners call can then refresh either
 * group. The evaluateAndTrack methods fetch through a ValueProvider and register any non-null
 * result. checkWatch and checkBreak write a new value and, when the setter returns false, reload
 * the matching list.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

final class Controller {
	/**
	 * Entries must be ArrayVariable instances, because notifyListeners and removeWatch cast them
	 * without checking.
	 */
	private final List watchList = new ArrayList(10);
	private final List breakList = new ArrayList(10);

	final void addWatch(ArrayVariable node) {
		this.watchList.add(node);
	}

	final void removeWatch(ValueProvider node) {
		this.watchList.remove(node);
		((ArrayVariable) node).detach();
	}

	final void addBreak(ObjectHierarchyView node) {
		this.breakList.add(node);
	}

	final void removeBreak(OpenValueNode node) {
		this.breakList.remove(node);
		((ObjectHierarchyView) node).releaseFrames();
	}

	final void clearAll() {
		this.watchList.clear();
		this.breakList.clear();
	}

	/**
	 * Results land in the watch list, so the provider must return ArrayVariable objects here; the
	 * index and name variants feed the break list instead.
	 */
	final Object evaluateAndTrack(ValueProvider provider, int index, int offset, int length) {
		Object result = provider.fetchValue(index, offset, length);
		if (result != null) {
			this.watchList.add(result);
		}
		return result;
	}

	final Object evaluateAndTrackIndex(ValueProvider provider, int index) {
		Object result = provider.fetchByIndex(index);
		if (result != null) {
			this.breakList.add(result);
		}
		return result;
	}

	final Object evaluateAndTrackField(ValueProvider provider, String expression, String fieldPrefix) {
		Object result = provider.fetchByName(expression, fieldPrefix);
		if (result != null) {
			this.breakList.add(result);
		}
		return result;
	}

	final void notifyListeners(boolean forceRefresh, boolean refreshBreaks, boolean refreshWatches) {
		if (refreshBreaks) {
			int size = this.breakList.size();
			for (int i = 0; i < size; i++) {
				((ObjectHierarchyView) this.breakList.get(i)).refreshFrames(forceRefresh);
			}
		}
		if (refreshWatches) {
			int size = this.watchList.size();
			for (int i = 0; i < size; i++) {
				((ArrayVariable) this.watchList.get(i)).reloadValues(forceRefresh);
			}
		}
	}

	final boolean checkWatch(StringBuffer buffer, VirtualMachine vm, OpenValueNode node, int index, ValueEdit edit) {
		ArrayVariable array = (ArrayVariable) node;
		try {
			// A false return from the setter makes every watch reload, with forceRefresh false.
			boolean refreshed = array.setElementValue(buffer, index, edit.resolve(vm));
			if (!refreshed) {
				notifyListeners(false, false, true);
			}
			return refreshed;
		} catch (VMDisconnectedException e) {
			return Messages.appendDisconnected(buffer);
		}
	}

	final boolean checkBreak(StringBuffer buffer, VirtualMachine vm, OpenValueNode node, String name, ValueEdit edit) {
		ObjectHierarchyView view = (ObjectHierarchyView) node;
		try {
			boolean refreshed = view.setValue(buffer, name, edit.resolve(vm));
			if (!refreshed) {
				notifyListeners(false, true, false);
			}
			return refreshed;
		} catch (VMDisconnectedException e) {
			return Messages.appendDisconnected(buffer);
		}
	}
}
