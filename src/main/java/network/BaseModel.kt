package network

/**
 * Base of the response models read with Gson.
 */
open class BaseModel
