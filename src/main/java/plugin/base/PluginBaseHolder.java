package plugin.base;

import A3.i_2;

import Qb.k_2;

import logging.GlobalLogger;

public abstract class PluginBaseHolder {
    public static final k_2 lazyInfo = i_2.q(PluginBaseFactory.INSTANCE);

    /**
     * Every call returns the logger held by lazyInfo, built from PluginBaseFactory.INSTANCE.
     */
    public static final GlobalLogger getInfo() {
        return (GlobalLogger) lazyInfo.getValue();
    }
}
