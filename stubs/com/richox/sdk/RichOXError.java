package com.richox.sdk;

/**
 * Stand-in for the RichOX service's error, as scene listeners receive it.
 */
public class RichOXError {
}
