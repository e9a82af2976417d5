/*
 * Unchecked exception carrying no message; its toString returns a fixed label instead of the class
 * name and message.
 */
package com.lansabex.emm.emmagent.core.message.server;

public class MessageVersionNotDefinedException extends RuntimeException
{
	public static final long serialVersionUID = 7129692949355353910L;

	@Override
	public String toString() 
	{
		return "MessageVersionNotMatchException";
	}
}
