package com.renvozo.pluginlib.plugin.plug;

/**
 * A loaded plug-in: the host calls it by action number (1 runs it) with its arguments.
 */
public interface Plugin {
    Object invoke(int action, Object[] args) throws Exception;
}
