package app.core.server;

import garvivo.gbetanmu.serverManager.server_controller;

/**
 * Holds the server list screen for static access; server_controller sets it in onCreate.
 */
public class ServerActivityHolder {
    public static final ServerActivityHolder instance = new ServerActivityHolder();
    public server_controller activity;
}
