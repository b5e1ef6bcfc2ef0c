// Stand-in for the Permissions plug-in: a plug-in that hands out its PermissionHandler.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
  private final PermissionHandler handler = new PermissionHandler(new File("plugins/Permissions/permissions.txt"));

  public PermissionHandler getHandler() {
    return handler;
  }
}
