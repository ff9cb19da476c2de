package app.tasks

/** Marker of the targets of SwitchRunnable tag 1. */
interface TaskHost

/** Marker of the targets of SwitchRunnable tag 2. */
interface TaskOwner
