/*
 * Limits the chat extension panel to the image plugin for every conversation type.
 */
package com.zalrador.phonelive.three.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call, and the parent's default plugins are not added to it.
        List<IPluginModule> pluginModuleList = new ArrayList<>();

        ImagePlugin image = new ImagePlugin();
        pluginModuleList.add(image);
        return pluginModuleList;
    }
}
