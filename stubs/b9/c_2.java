package b9;

/**
 * Stand-in for kotlinx.coroutines' FlowCollector (minified name): a emits a value.
 */
public interface c_2 {
    Object a(Object value, j8.e_2 continuation);
}
