package mapping;

import java.util.List;

/** Stand-in for a Firebase Analytics internal: the log dispatcher that MultiModeDelegate implements. */
public interface Mapper {
    void dispatchLog(int level, String message, List args, boolean firstFlag, boolean secondFlag);
}
