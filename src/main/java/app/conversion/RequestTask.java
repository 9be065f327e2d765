package app.conversion;

// Task that passes a conversion request to its handler
public class RequestTask implements Runnable {
  public final RequestHandler handler;
  public final ConversionRequest request;
  
  public RequestTask(RequestHandler handler, ConversionRequest request) {
    this.handler = handler;
    this.request = request;
  }
  
  // Hand the request to the handler
  @Override
  public void run() {
    this.handler.handle(this.request);
  }
}
