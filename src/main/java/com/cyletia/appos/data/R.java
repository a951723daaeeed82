package com.cyletia.appos.data;

public final class R {
    private R() {}

    public static final class raw {
        public static int forecastdemandpeninsule = 2131951617;
        public static int realdemandpeninsule = 2131952106;
        public static int rootca = 2131952107;
        public static int scheduleddemandpeninsule = 2131952108;
        public static int subca = 2131952109;

        private raw() {}
    }

    public static final class xml {
        public static int network_security_config = 2132213762;

        private xml() {}
    }
}
