package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

final class Controller {
	private final List watchList = new ArrayList(10);
	private final List breakList = new ArrayList(10);

	final void addWatch(ArrayVariable dataRequest) {
		this.watchList.add(dataRequest);
	}

	final void removeWatch(ValueProvider dataRequest) {
		this.watchList.remove(dataRequest);
		((ArrayVariable) dataRequest).detach();
	}

	final void addBreak(ObjectHierarchyView dataRequest) {
		this.breakList.add(dataRequest);
	}

	final void removeBreak(OpenValueNode dataRequest) {
		this.breakList.remove(dataRequest);
		((ObjectHierarchyView) dataRequest).releaseFrames();
	}

	final void clearAll() {
		this.watchList.clear();
		this.breakList.clear();
	}

	final Object evaluateAndTrack(ValueProvider provider, int databaseId, int slot1, int slot2) {
		Object result = provider.fetchValue(databaseId, slot1, slot2);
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
			int size2 = this.watchList.size();
			for (int j = 0; j < size2; j++) {
				((ArrayVariable) this.watchList.get(j)).reloadValues(forceRefresh);
			}
		}
	}

	final boolean checkWatch(StringBuffer buffer, VirtualMachine vm, OpenValueNode dataRequest, int tabId, ValueEdit vmResolver) {
		ArrayVariable eVariable = (ArrayVariable) dataRequest;
		try {
			boolean refreshed = eVariable.setElementValue(buffer, tabId, vmResolver.resolve(vm));
			if (!refreshed) {
				notifyListeners(false, false, true);
			}
			return refreshed;
		} catch (VMDisconnectedException e) {
			return Messages.appendDisconnected(buffer);
		}
	}

	final boolean checkBreak(StringBuffer buffer, VirtualMachine vm, OpenValueNode dataRequest, String v, ValueEdit vmResolver) {
		ObjectHierarchyView evar = (ObjectHierarchyView) dataRequest;
		try {
			boolean refreshed = evar.setValue(buffer, v, vmResolver.resolve(vm));
			if (!refreshed) {
				notifyListeners(false, true, false);
			}
			return refreshed;
		} catch (VMDisconnectedException e) {
			return Messages.appendDisconnected(buffer);
		}
	}
}
