// Stand-in for com.ebs.android.sdk.Config (EBS sdk is not served by Maven Central): the environment and
// hash choices the payment call takes.
package com.ebs.android.sdk;

public class Config {

    public enum Mode {
        ENV_TEST, ENV_LIVE
    }

    public enum Encryption {
        ALGORITHM_MD5
    }
}
