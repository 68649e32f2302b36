package launcher;

/**
 * The server stand-in's answers to payment requests (issue 5).
 */
class PayRoutes {
    static void register(SdkServer server) {
    }
}
