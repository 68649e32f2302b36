package launcher;

/**
 * The server stand-in's answers to the requests of the game's and host's SDK calls (issue 7).
 */
class HostRoutes {
    static void register(SdkServer server) {
    }
}
