package MITI.bridges.qliksense.Import.Wrappers;

/**
 * The engine request type of the older wrapper base; it is the one the controllers take.
 */
public interface IQlikEngineWrapper extends MITI.bridges.qliksense.Import.WebSocketClient.IQlikEngineWrapper {
}
