package com.selvelix.jdebugtool.jdi;

import java.util.List;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.VirtualMachine;

// Finds a loaded class of the target by its name.
final class ClassLookup {
    private VirtualMachine vm;

    final void setVm(VirtualMachine vm) {
        this.vm = vm;
    }

    // the class when loaded and prepared; force: also when loaded only
    final ReferenceType findClass(String className, boolean force) {
        VirtualMachine target = vm;
        if (target == null) {
            return null;
        }
        List types = target.classesByName(className);
        for (int i = 0; i < types.size(); i++) {
            ReferenceType type = (ReferenceType) types.get(i);
            if (force || type.isPrepared()) {
                return type;
            }
        }
        return null;
    }
}
