package params;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a request. */
public class RequestParams {
    public final List<Object> values = new ArrayList<>();
}
