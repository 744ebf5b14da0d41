package work;

/** A unit of background work whose outcome goes to a results.ResultListener. */
public interface WorkTask {
}
