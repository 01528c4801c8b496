package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.event.AccessWatchpointEvent;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.ClassUnloadEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventIterator;
import com.sun.jdi.event.EventQueue;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.LocatableEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.MethodExitEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.ThreadDeathEvent;
import com.sun.jdi.event.ThreadStartEvent;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;
import com.sun.jdi.event.VMStartEvent;
import com.sun.jdi.request.EventRequest;

import java.util.ArrayList;
import java.util.List;

final class ThreadHost extends Thread {

	ThreadHost(int requestId, DebugSession handler, EventQueue queue, EventHandler logger, ValueListener errorSink) {

		super(messages[0]);

		this.queue = queue;
		this.handler = handler;
		this.requestId = requestId;
		this.logger = logger;
		this.errorSink = errorSink;
	}

	@Override
	public final void run() {

		try {

			while (true) {

				this.pendingEvents.clear();

				EventSet set = null;

				while (true) {
					try {
						set = this.queue.remove();
					} catch (InterruptedException iex) {
						continue;
					}
					break;
				}

				EventIterator iterator = set.eventIterator();

				this.pendingEvents.clear();

				while (iterator.hasNext()) {
					Event event = iterator.nextEvent();
					this.pendingEvents.add(event);
				}

				this.removeDuplicateExceptions();
				int eventCount = this.pendingEvents.size();
				this.logger.log(messages[6] + eventCount);

				if (this.threadFilter) {

					this.logger.log(messages[2]);

					boolean onlyThreads = true;

					for (int i = 0; i < eventCount; ++i) {

						Event event = (Event) this.pendingEvents.get(i);

						if (event instanceof VMDisconnectEvent) {

							this.handleVmDisconnect((VMDisconnectEvent) event);
						
						} else if (event instanceof LocatableEvent) {
							
							long threadId = ((LocatableEvent) event).thread().uniqueID();
							
							if (threadId != this.threadUniqueId) {

								onlyThreads = false;
							}

						} else {
							
							onlyThreads = false;
						}
					}
					
					// every event belongs to the filtered thread: let it run on
					if (onlyThreads) {

						this.logger.log(messages[5]);
						set.resume();
						continue;
					}
				}

				boolean keepSuspended = false;

				for (int i = 0; i < eventCount; i++) {

					int suspendPolicy = set.suspendPolicy();
					Event event = (Event) this.pendingEvents.get(i);

					try {
						this.logger.log(messages[1] + keepSuspended);

						if (this.dispatchEvent(event, suspendPolicy, keepSuspended)) {

							this.logger.log(messages[3]);
							keepSuspended = true;
						}

					} catch (VMDisconnectedException ex) {

						throw ex;

					} catch (Throwable error) {

						this.errorSink.onError(error);
					}
				}

				if (keepSuspended) {
					this.logger.log(messages[7]);
				} else {
					this.logger.log(messages[4]);
					set.resume();
				}
			}
		} catch (VMDisconnectedException ex) {
			// the target VM has gone away
		} catch (Throwable error) {
			this.errorSink.onError(error);
		}

		try {
			if (!this.disconnected)
				this.drainUntilDisconnect();
		} catch (Throwable error) {
			this.errorSink.onError(error);
		}

		try {
			(new WorkerThread(this)).start();
		} catch (Throwable error) {
			this.errorSink.onError(error);
		}
	}

	final void setThreadFilter(boolean value, long threadId) {
		this.threadFilter = value;
		this.threadUniqueId = threadId;
	}

	private final void removeDuplicateExceptions() {

		int eventCount = this.pendingEvents.size();

		for (int i = 0; i < eventCount - 1; i++) {

			Event event = (Event) this.pendingEvents.get(i);

			if (event instanceof ExceptionEvent) {

				ObjectReference exception = ((ExceptionEvent) event).exception();

				for (int j = i + 1; j < eventCount; j++) {

					Event other = (Event) this.pendingEvents.get(j);

					if (other instanceof ExceptionEvent) {

						if (exception == ((ExceptionEvent) other).exception()) {

							this.pendingEvents.remove(j);
							j--;
							eventCount--;
						}
					}
				}
			}
		}
	}

	private final boolean dispatchEvent(Event event, int suspendPolicy, boolean exclude) {

		if (event instanceof BreakpointEvent) {

			return this.handleBreakpoint((BreakpointEvent) event, exclude);

		} else if (event instanceof ClassPrepareEvent) {

			return this.handleClassPrepare((ClassPrepareEvent) event, exclude);

		} else if (event instanceof ClassUnloadEvent) {

			return this.handleClassUnload((ClassUnloadEvent) event, exclude);

		} else if (event instanceof ExceptionEvent) {

			return this.handleException((ExceptionEvent) event, exclude);

		} else if (event instanceof MethodEntryEvent) {

			return this.handleMethodEntry((MethodEntryEvent) event, exclude);

		} else if (event instanceof MethodExitEvent) {

			return this.handleMethodExit((MethodExitEvent) event, exclude);

		} else if (event instanceof StepEvent) {

			return this.handleStep((StepEvent) event, exclude);

		} else if (event instanceof ThreadDeathEvent) {

			return this.handleThreadDeath((ThreadDeathEvent) event, exclude);

		} else if (event instanceof ThreadStartEvent) {

			return this.handleThreadStart((ThreadStartEvent) event, exclude);

		} else if (event instanceof VMDeathEvent) {

			return this.handleVmDeath((VMDeathEvent) event);

		} else if (event instanceof VMDisconnectEvent) {

			return this.handleVmDisconnect((VMDisconnectEvent) event);

		} else if (event instanceof VMStartEvent) {

			return this.handleVmStart((VMStartEvent) event, suspendPolicy, exclude);

		} else if (event instanceof AccessWatchpointEvent) {

			return this.handleAccessWatchpoint((AccessWatchpointEvent) event, exclude);

		} else if (event instanceof ModificationWatchpointEvent) {

			return this.handleModificationWatchpoint((ModificationWatchpointEvent) event, exclude);
		}

		return false;
	}

	private final boolean handleAccessWatchpoint(AccessWatchpointEvent event, boolean exclude) {
		return handler.onAccessWatchpoint(this.requestId, event, !exclude);
	}

	private final boolean handleBreakpoint(BreakpointEvent event, boolean exclude) {
		return handler.onBreakpoint(this.requestId, event, !exclude);
	}

	private final boolean handleClassPrepare(ClassPrepareEvent event, boolean exclude) {
		return handler.onClassPrepare(this.requestId, event, !exclude);
	}

	private final boolean handleClassUnload(ClassUnloadEvent event, boolean exclude) {
		return handler.onClassUnload(this.requestId, event, !exclude);
	}

	private final void drainUntilDisconnect() {

		while (true) {

			EventSet set = null;

			try {
				while (true) {

					try {
						set = this.queue.remove();
					} catch (InterruptedException iex) {
						continue;
					}
					break;
				}

				EventIterator iterator = set.eventIterator();

				while (iterator.hasNext()) {

					Event event = iterator.nextEvent();

					if (event instanceof VMDeathEvent) {

						this.handleVmDeath((VMDeathEvent) event);

					} else if (event instanceof VMDisconnectEvent) {

						this.handleVmDisconnect((VMDisconnectEvent) event);
					}
				}

				set.resume();

			} catch (VMDisconnectedException ex) {
				break;
			}
		}
	}

	private final boolean handleException(ExceptionEvent event, boolean exclude) {
		return handler.onException(this.requestId, event, !exclude);
	}

	private final boolean handleMethodEntry(MethodEntryEvent event, boolean exclude) {
		return handler.onMethodEntry(this.requestId, event, !exclude);
	}

	private final boolean handleMethodExit(MethodExitEvent event, boolean exclude) {
		return handler.onMethodExit(this.requestId, event, !exclude);
	}

	private final boolean handleStep(StepEvent event, boolean exclude) {
		return handler.onStep(this.requestId, event, !exclude);
	}

	private final boolean handleThreadDeath(ThreadDeathEvent event, boolean exclude) {
		return handler.onThreadDeath(this.requestId, event, !exclude);
	}

	private final boolean handleThreadStart(ThreadStartEvent event, boolean exclude) {
		return handler.onThreadStart(this.requestId, event, !exclude);
	}

	private final boolean handleVmDeath(VMDeathEvent event) {
		this.vmDead = true;
		return false;
	}

	private final boolean handleVmDisconnect(VMDisconnectEvent event) throws VMDisconnectedException {
		this.disconnected = true;
		throw new VMDisconnectedException();
	}

	private final boolean handleVmStart(VMStartEvent event, int suspendPolicy, boolean exclude) {
		return handler.onVmStart(this.requestId, event, !exclude, suspendPolicy == EventRequest.SUSPEND_ALL);
	}

	private final boolean handleModificationWatchpoint(ModificationWatchpointEvent event, boolean exclude) {
		return handler.onModificationWatchpoint(this.requestId, event, !exclude);
	}

	static int getRequestId(ThreadHost host) {
		return host.requestId;
	}

	static boolean isVmDead(ThreadHost host) {
		return host.vmDead;
	}

	static DebugSession getHandler(ThreadHost host) {
		return host.handler;
	}

	private DebugSession handler;
	private EventQueue queue;
	private int requestId;
	private boolean vmDead;
	private boolean disconnected;
	private boolean threadFilter;
	private long threadUniqueId;
	private EventHandler logger;
	private ValueListener errorSink;
	private final List pendingEvents = new ArrayList();

	private static String[] messages = { "", "", "",
			"", "", "",
			"", "" };

	static {

		char[] messages$db = "\u0003\u005d\u0046\u006b\u0048\u002e\u004d\u004c\u0066\u0051\u0069\u007c\u0055\u006c\u0053\u003d\u0039\u004f\u0066\u0052\u0039".toCharArray(); // "JDebugTool event loop"

		int messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[0] = String.valueOf(messages$db).intern();

		messages$db = "\u002d\u0070\u0050\u0079\\\u003d\u007a\u004b\u0060\u0053\u002e\u0039\u0042\u0067\u001d\u002c\u006f\u0046\u0067\u0049\u0072\u0039\u0050\u007c\u004e\u0039\u007c\u004d\u006d\u0058\u002d\u0039\u0050\u0066\u001d\u002f\u0078\u0051\u0033\u001d".toCharArray(); // "dispatching an event; suspended so far: "

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[1] = String.valueOf(messages$db).intern();

		messages$db = "\u003d\u0071\u0051\u006c\\\u002d\u0039\u0045\u0060\u0051\u003d\u007c\u0051\u0029\u0052\u0027".toCharArray(); // "thread filter on"

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[2] = String.valueOf(messages$db).intern();

		messages$db = "\u003d\u0071\u0046\u0029\u0058\u003f\u007c\u004d\u007d\u001d\"\u007c\u0046\u0079\u004e\u0069\u006d\u004b\u006c\u001d\u001f\u0054\u0003\u007a\u0048\u003a\u0069\u0046\u0067\u0059\u002c\u007d".toCharArray(); // "the event keeps the VM suspended"

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[3] = String.valueOf(messages$db).intern();

		messages$db = "\u003b\u007c\u0050\u007c\u0050\u0020\u0077\u0044\u0029\u0049\u0021\u007c\u0003\u006c\u004b\u002c\u0077\u0057\u0029\u004e\u002c\u006d".toCharArray(); // "resuming the event set"

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[4] = String.valueOf(messages$db).intern();

		messages$db = "\u0026\u0077\u004f\u0070\u001d\u003d\u0071\u0046\u0029\u005b\u0020\u0075\u0057\u006c\u004f\u002c\u007d\u0003\u007d\u0055\u003b\u007c\u0042\u006d\u001a\u003a\u0039\u0046\u007f\u0058\u0027\u006d\u0050\u0033\u001d\u003b\u007c\u0050\u007c\u0050\u0020\u0077\u0044".toCharArray(); // "only the filtered thread's events: resuming"

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[5] = String.valueOf(messages$db).intern();

		messages$db = "\u002c\u006f\u0046\u0067\u0049\u0069\u006a\u0046\u007d\u001d\u0026\u007f\u0003\u007a\u0054\u0033\u007c\u0003".toCharArray(); // "event set of size "

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[6] = String.valueOf(messages$db).intern();

		messages$db = "\u003d\u0071\u0046\u0029\u0058\u003f\u007c\u004d\u007d\u001d\u003a\u007c\u0057\u0029\u004e\u003d\u0078\u005a\u007a\u001d\u003a\u006c\u0050\u0079\u0058\u0027\u007d\u0046\u006d".toCharArray(); // "the event set stays suspended"

		messages$len = messages$db.length;

		for (int messages$i = 0; messages$i < messages$len; messages$i++) {
			int messages$key;
			switch (messages$i % 5) {
			case 0:
				messages$key = 73;
				break;
			case 1:
				messages$key = 25;
				break;
			case 2:
				messages$key = 35;
				break;
			case 3:
				messages$key = 9;
				break;
			default:
				messages$key = 61;
				break;
			}
			messages$db[messages$i] = (char) (messages$db[messages$i] ^ messages$key);
		}

		messages[7] = String.valueOf(messages$db).intern();
	}
}
