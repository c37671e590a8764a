package multiplatform.network.cmptoast;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_done = 0x7f080086;
    }

    public static final class id {
        private id() {}
        public static int text = 0x7f09010d;
    }

    public static final class layout {
        private layout() {}
        public static int toast_custom = 0x7f0c003c;
    }

    public static final class string {
        private string() {}
        public static int toast_icon = 0x7f0f00ba;
    }
}
