// Runs the task named by ?taskid= and marks the page loaded for the test kit.
(function () {
  var match = /[?&]taskid=([^&]*)/.exec(window.location.search);
  var taskId = match ? decodeURIComponent(match[1]) : "none";
  var result = document.getElementById("result");
  if (taskId === "greet") {
    result.textContent = extLib.greet("testkit");
  } else {
    result.textContent = "unknown task " + taskId;
  }
  var marker = document.getElementById("sign_gui_loaded");
  marker.setAttribute("sign", "true");
})();
