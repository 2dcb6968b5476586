/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the image plugin of the chat
 * input (there is no chat screen in this build to show it).
 */
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
