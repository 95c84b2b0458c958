package pf;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the premium library's preferences: values kept in memory.
 */
public final class f_2 {
    public final Map<String, Object> values = new HashMap<>();
}
