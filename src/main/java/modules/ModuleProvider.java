package modules;

import java.util.List;

/** A module of the SDK that reports what it is (a list of sdk.ModuleInfo) to the module discovery. */
public interface ModuleProvider {
    List getModuleInfo();
}
