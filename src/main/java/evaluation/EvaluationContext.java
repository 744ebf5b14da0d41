/*
 * Holds a ValueHolder whose value starts as a new ErrorCollector. The constructor ignores all four
 * of its arguments. Each context therefore gets its own collector, and separate contexts share no
 * warnings.
 */
package evaluation;

import callbacks.CallbackLambda;
import collector.ErrorCollector;
import com.yandex.div.storage.util.LazyProvider;
import holder.ValueHolder;
import logging.Logger;
import storage.DivStorage;

public class EvaluationContext {
    // Holds the ErrorCollector that receives evaluation warnings.
    public final ValueHolder warningSender = new ValueHolder(new ErrorCollector());

    public EvaluationContext(DivStorage storage, Logger logger, CallbackLambda callback, LazyProvider<?> provider) {
    }
}
