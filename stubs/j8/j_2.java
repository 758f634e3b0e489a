package j8;

import p8.p_2;

/**
 * Stand-in for Kotlin's CoroutineContext (minified name): c gets the element of a key, h gives the
 * context without it, i adds another context's elements (theirs win), k folds over the elements.
 */
public interface j_2 {
    h_2 c(i_2 key);

    j_2 h(i_2 key);

    Object k(Object initial, p_2 operation);

    default j_2 i(j_2 context) {
        return (j_2) context.k(this, (left, item) -> {
            h_2 element = (h_2) item;
            j_2 rest = ((j_2) left).h(element.getKey());
            return rest == k_2.t ? element : new Combined(rest, element);
        });
    }

    /** A context of more than one element: those of left, then element. */
    final class Combined implements j_2 {
        public final j_2 left;
        public final h_2 element;

        public Combined(j_2 left, h_2 element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public h_2 c(i_2 key) {
            return element.getKey() == key ? element : left.c(key);
        }

        @Override
        public j_2 h(i_2 key) {
            if (element.getKey() == key) {
                return left;
            }
            j_2 rest = left.h(key);
            return rest == left ? this : rest == k_2.t ? element : new Combined(rest, element);
        }

        @Override
        public Object k(Object initial, p_2 operation) {
            return operation.h(left.k(initial, operation), element);
        }
    }
}
